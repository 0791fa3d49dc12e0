package com.velrarix.feature_home.product

import androidx.compose.runtime.DisposableEffectResult

private class TimerCancelOnDispose(
    private val activity: GroupBookingSucActivity,
) : DisposableEffectResult {
    /**
     * Stops the view model's timer when the effect leaves composition.
     */
    override fun dispose() {
        activity.viewModel.cancelTime()
    }
}
