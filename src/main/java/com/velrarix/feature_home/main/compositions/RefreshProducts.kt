/*
 * A no-argument action that asks the view model to refresh products for its fixed categoryId.
 */
package com.velrarix.feature_home.main.compositions

import com.velrarix.feature_home.main.HomeViewModel

class RefreshProducts(private val viewModel: HomeViewModel, private val categoryId: Int) : () -> Unit{
    override fun invoke() = viewModel.refreshProductList(categoryId)

}
