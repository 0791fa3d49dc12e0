/*
 * Draws the quantity section of a product-detail lazy list: a label above an AddSubButtonCompose
 * counter that shows selectCount from the given state and passes each change to the view model's
 * onChangeQuantity.
 */
package com.velrarix.feature_home.product.compositions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.velrarix.feature_home.compositions.AddSubButtonCompose
import com.velrarix.feature_home.product.viewModel.ProductDetailUiState
import com.velrarix.feature_home.product.viewModel.ProductDetailViewModel

/**
 * state and viewModel are fixed at construction, and the counter reads its value from that state.
 */
internal class QuantityItemContent(private val state:ProductDetailUiState,private val viewModel: ProductDetailViewModel) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Column(
            Modifier.padding(top = 24.dp,bottom = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            Text(text = "数量")
            // Only the callback's first argument, the new count, is passed on; the second argument
            // is discarded.
            AddSubButtonCompose(
                num = state.selectCount,
                modifier = Modifier.padding(top=14.dp),
            ){num,_->
                viewModel.onChangeQuantity(num)
            }
        }
    }
}
