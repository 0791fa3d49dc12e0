/*
 * Callback that passes a fold or unfold flag unchanged to the lazily obtained view model.
 */
package com.velrarix.feature_home.order

import com.velrarix.feature_home.order.viewModel.AfterSaleViewModel

internal class FoldToggleHandler(private val viewModel: Lazy<AfterSaleViewModel>) :
    (Boolean) -> Unit {
    override fun invoke(isUnFold: Boolean) {
        viewModel.value.onClickFold(isUnFold)
    }
}
