/*
 * Passes each new search text to the view model unchanged, so the view model holds the current
 * input.
 */
package com.velrarix.feature_home.reseller

class InitScreenEditChange(private val activity: ResellerProductActivity) :
    (String) -> Unit {
    override fun invoke(it: String) {

        activity.viewModel.onEditChange(it)

        return
    }
}
