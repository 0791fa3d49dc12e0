/*
 * Ends the countdown when the effect is disposed, cancelling the task and then its Timer thread.
 */
package com.velrarix.feature_home.product

import androidx.compose.runtime.DisposableEffectResult
import java.util.Timer

internal class TimerDisposable(
    private val timerTask: CountdownTask,
    private val timer: Timer,
) : DisposableEffectResult {
    override fun dispose() {
        timerTask.cancel()
        timer.cancel()
    }
}
