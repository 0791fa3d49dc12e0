/*
 * Click handler asking the view model to change the selected count by minus one.
 */
package com.velrarix.feature_home.product

class DecreaseCountClick(private val activity: GroupBookingSucActivity) : () -> Unit{
    override fun invoke() {
        activity.viewModel.modifySelectCount(-1)
    }

}
