/*
 * Stops the countdown when the Compose effect leaves by cancelling the task, then the timer
 * itself.
 */
package com.velrarix.feature_home.order

import androidx.compose.runtime.DisposableEffectResult
import java.util.Timer

class TimerDisposableEffect(private val timerTask: TimeDownTimerTask, private val timer: Timer):DisposableEffectResult {
    override fun dispose() {
        timerTask.cancel()
        timer.cancel()
    }
}
