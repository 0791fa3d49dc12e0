/*
 * DisposableEffect result that calls the view model's cancelTime when the effect is disposed.
 */
package com.velrarix.feature_home.product

import androidx.compose.runtime.DisposableEffectResult

internal class TimerCancelOnDispose(
    private val activity: GroupBookingSucActivity,
) : DisposableEffectResult {
    override fun dispose() {
        activity.viewModel.cancelTime()
    }
}
