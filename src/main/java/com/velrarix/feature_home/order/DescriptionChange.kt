/*
 * Text-change handler that keeps the screen state and the view model's description in step, within
 * a length cap.
 */
package com.velrarix.feature_home.order

import androidx.compose.runtime.MutableState

class DescriptionChange(
    private val activity: OrderApplyAfterSalesActivity,
    private val descriptionState: MutableState<String>
) : (String) -> Unit {
    override fun invoke(it: String) {
        // Input longer than 45 characters is ignored
        if (it.length <= 45) {
            // Both writes sit under one check, so a rejected edit changes neither copy.
            descriptionState.value = it
            activity.viewModel.updateDescription(it)
        }
    }
}
