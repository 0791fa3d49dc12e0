/*
 * Counts a shared millisecond value down once per second on a java.util.Timer, mirrors it into
 * Compose state, and stops at zero or on dispose.
 */
package com.velrarix.feature_home.seckill

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

import java.util.Timer
import java.util.TimerTask

import kotlin.jvm.internal.Ref

class CountdownEffect(
    private val delTime: Ref.LongRef,
    private val lastTime: MutableState<Long>
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val timer = Timer()
        val timerTask = object : TimerTask() {
            override fun run() {
                // The value is clamped at zero, so 2500 ticks to 1500, then 500, then 0 rather
                // than -500.
                delTime.element = (delTime.element - 1000L).coerceAtLeast(0L)
                lastTime.value = delTime.element
                if (lastTime.value == 0L) {
                    cancel()
                    timer.cancel()
                }
            }
        }
        // There is no initial delay, so the first second is subtracted immediately.
        timer.schedule(timerTask, 0L, 1000L)
        return scope.onDispose {
            timerTask.cancel()
            timer.cancel()
        }
    }
}
