/*
 * Clears the search text by sending an empty string to the view model.
 */
package com.velrarix.feature_home.reseller

class InitScreenClearAction(private val activity: ResellerProductActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.onEditChange("")

        return
    }
}
