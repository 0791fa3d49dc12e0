/*
 * Compose disposable-effect body that starts a one-second countdown timer and returns the handle
 * that cancels the timer on dispose.
 */
package com.velrarix.feature_home.order

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import java.util.Timer
import kotlin.jvm.internal.Ref

// 倒数计时
class TimeDownDisposableEffect(
    private val delTime: Ref.LongRef,
    private val lastTime: MutableState<Long>
) :
    Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(disposableEffectScope: DisposableEffectScope): DisposableEffectResult {
        val timer = Timer()
        val timerTask = TimeDownTimerTask(delTime, timer, lastTime)
        // The first tick runs at once, so delTime 3000 becomes 2000 immediately, then drops by one
        // second each 1000 ms.
        timer.schedule(timerTask, 0, 1000)
        return TimerDisposableEffect(timerTask, timer)
    }
}
