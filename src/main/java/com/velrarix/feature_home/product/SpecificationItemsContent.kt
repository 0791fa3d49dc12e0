/*
 * Composable content that draws one SpecificationSelectButton per specification entry, in entry
 * order. Selected state is read from the shared UI state, and each click goes back to the
 * activity's view model through SpecificationItemClick.
 */
package com.velrarix.feature_home.product

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.velrarix.feature_home.product.compositions.SpecificationSelectButton
import com.velrarix.feature_home.product.model.Specification
import com.velrarix.feature_home.product.viewModel.GroupBookingSucState

class SpecificationItemsContent(private val specification:Specification, private val uiState:GroupBookingSucState, private val activity:GroupBookingSucActivity) : @Composable() () -> Unit{
    @Composable
    override fun invoke() {
        specification.entries.forEach { item ->
            val text = item.value
            SpecificationSelectButton(
                text = text,
                modifier = Modifier.padding(end = 12.dp),
                isSelect = uiState.specificationSelectedIds.values.contains(item),
                isEnable = item.isEnable,
                onClick =SpecificationItemClick(activity,specification,item),
            )
        }
    }

}
