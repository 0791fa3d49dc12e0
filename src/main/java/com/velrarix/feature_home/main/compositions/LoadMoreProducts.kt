/*
 * A no-argument action that asks the view model to load more products for the fixed categoryId.
 */
package com.velrarix.feature_home.main.compositions

import com.velrarix.feature_home.main.HomeViewModel

class LoadMoreProducts(private val viewModel: HomeViewModel, private val categoryId: Int) : () -> Unit{
    override fun invoke() = viewModel.loadMoreProductList(categoryId)

}
