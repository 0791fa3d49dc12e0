/*
 * Click callback bound to one product item; invoking it passes that item's skuId to the home view
 * model's addCart.
 */
package com.velrarix.feature_home.product.compositions

import com.velrarix.feature_home.main.HomeViewModel
import com.velrarix.feature_home.product.model.ProductItemData

internal class ProductItemAddToCart(private val viewModel: HomeViewModel, private val data: ProductItemData) : () -> Unit {
    override fun invoke() {
        viewModel.addCart(data.skuId)
    }
}
