/*
 * Starts a once-per-second countdown when a Compose disposable effect is entered, and stops it
 * when the effect leaves. Each call creates its own Timer and CountdownTask, which share delTime
 * and lastTime. It returns a TimerDisposable that owns both the task and the Timer.
 */
package com.velrarix.feature_home.product

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.velrarix.feature_home.product.model.ProductItemData
import com.velrarix.feature_home.product.viewModel.GroupBookingSucState
import java.util.Timer
import kotlin.jvm.internal.Ref

internal class CountdownEffect(
    private val delTime: Ref.LongRef,
    private val data: ProductItemData,
    private val activity: GroupBookingSucActivity,
    private val lastTime: MutableState<Long>,
    private val uiState: State<GroupBookingSucState>,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val timer = Timer()
        val timerTask = CountdownTask(delTime, data, activity, timer, lastTime, uiState)
        // Zero delay means the first tick runs at once, so delTime is already 1000 ms lower by the
        // time anything is drawn.
        timer.schedule(timerTask, 0, 1000)
        return TimerDisposable(timerTask, timer)
    }
}
