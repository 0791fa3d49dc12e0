/*
 * Draws one specification group of a product-detail lazy list, picked by index from the given
 * list: its name in semi-bold text, then a flow layout of selection buttons, one per entry. A
 * button shows as selected when the state's specificationSelectedIds map holds that entry among
 * its values, by equality. Clicking a button tells the view model which entry of which group was
 * chosen, then sets the quantity to zero.
 */
package com.velrarix.feature_home.product.compositions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velrarix.feature_home.compositions.FlowLayoutCompose
import com.velrarix.feature_home.product.model.Specification
import com.velrarix.feature_home.product.viewModel.ProductDetailUiState
import com.velrarix.feature_home.product.viewModel.ProductDetailViewModel
import unnamed.HelmetTheme

internal class SpecificationItemContent(private val items:List<Specification>, private val state:ProductDetailUiState, private val viewModel: ProductDetailViewModel) {

    @Composable
    operator fun invoke(scope: LazyItemScope,index:Int) {
        // index must be within items; an index outside the list throws.
        val specification = items[index]
        Column(
            Modifier.padding(top = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {

            Text(
                text = specification.name,
                color = HelmetTheme.colors.textContent,
                fontSize = 13.sp, fontWeight = FontWeight.SemiBold
            )

            FlowLayoutCompose {
                specification.entries.forEach {
                    SpecificationSelectButton(text = it.value, isSelect = state.specificationSelectedIds.values.contains(it),
                                              isEnable = it.isEnable, modifier = Modifier.padding(end=12.dp)) {
                        viewModel.onClickSpecificationItem(specification, it)
                        // This runs after the selection call, so every specification click clears
                        // the chosen quantity.
                        viewModel.onChangeQuantity(0)
                    }
                }
            }
        }
    }
}
