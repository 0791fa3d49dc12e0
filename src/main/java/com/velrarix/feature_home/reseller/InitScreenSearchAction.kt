/*
 * Starts a goods search that uses the current edit text and the chosen order field, always in
 * descending order.
 */
package com.velrarix.feature_home.reseller

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

class InitScreenSearchAction(
    private val editValueDelegate: State<String?>,
    private val activity: ResellerProductActivity,
    private val distributionProductOrder: MutableState<String>,
    )  :() -> Unit {
    override fun invoke() {
        // A null edit value sends no request, while an empty string still searches.
        editValueDelegate.value?.let { activity.viewModel.getGoodsList(
            distributionProductOrder.value, it,
            "desc"
        ) }
    }
}
