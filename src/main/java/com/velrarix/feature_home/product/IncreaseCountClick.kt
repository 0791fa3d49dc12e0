/*
 * Click handler asking the view model to change the selected count by plus one.
 */
package com.velrarix.feature_home.product

class IncreaseCountClick(private val activity: GroupBookingSucActivity) : () -> Unit{
    override fun invoke() {
        activity.viewModel.modifySelectCount(1)
    }

}
