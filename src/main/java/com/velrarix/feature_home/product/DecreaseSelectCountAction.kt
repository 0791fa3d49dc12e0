/*
 * Click handler that lowers the selected quantity by one through the view model's
 * modifySelectCount.
 */
package com.velrarix.feature_home.product

@Suppress("FunctionName")
internal class DecreaseSelectCountAction(
    private val activity: ProductDetailActivity,
) : Function0<Unit> {
    override fun invoke() {
        activity.viewModel.modifySelectCount(-1)
    }
}
