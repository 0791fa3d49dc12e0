/*
 * Composable that renders one select button for each entry of a specification, in entry order,
 * each with 12.dp of trailing padding.
 */
package com.velrarix.feature_home.product

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.velrarix.feature_home.product.compositions.SpecificationSelectButton
import com.velrarix.feature_home.product.model.Specification
import com.velrarix.feature_home.product.viewModel.ProductDetailUiState

@Suppress("FunctionName")
class SpecificationButtonsContent(
    private val specification: Specification,
    private val uiStateDelegate: State<ProductDetailUiState>,
    private val activity: ProductDetailActivity,
) {
    @Composable
    operator fun invoke() {
        specification.entries.forEach {
            // An entry counts as selected when it appears among the current UI state's
            // specificationSelectedIds values. Reading the State here means a change recomposes
            // the buttons. Each click goes to a SpecificationSelectAction built with this
            // specification and entry.
            SpecificationSelectButton(
                it.value,
                Modifier.padding(end = 12.dp),
                uiStateDelegate.value.specificationSelectedIds.values.contains(it),
                it.isEnable,
                SpecificationSelectAction(activity, specification, it)
            )
        }
    }
}
