package com.velrarix.feature_home.order

import androidx.compose.runtime.MutableState
import java.util.Timer
import java.util.TimerTask
import kotlin.jvm.internal.Ref

class TimeDownTimerTask(
    private val delTime: Ref.LongRef,
    private val timer: Timer,
    private val lastTime: MutableState<Long>
) : TimerTask() {
    override fun run() {
        // Counts down 1000 ms per tick, e.g. 3000 → 2000 → 1000 → 0.
        delTime.element = (delTime.element - 1000).coerceAtLeast(0L)

        lastTime.value = delTime.element

        // Remaining time is held at 0 at the least, so the countdown stops there.
        if (lastTime.value == 0L) {
            cancel()
            timer.cancel()
        }
    }
}
