package com.velrarix.feature_home.product

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.velrarix.feature_home.product.model.ProductItemData
import com.velrarix.feature_home.product.viewModel.GroupBookingSucState
import java.util.Timer
import java.util.TimerTask
import kotlin.jvm.internal.Ref

internal class CountdownTask(
    private val delTime: Ref.LongRef,
    private val data: ProductItemData,
    private val activity: GroupBookingSucActivity,
    private val timer: Timer,
    private val lastTime: MutableState<Long>,
    private val uiState: State<GroupBookingSucState>,
) : TimerTask() {
    override fun run() {
        // The first tick runs at once, so 5500 ms remaining shows 4500 ms first.
        delTime.element -= 1000
        lastTime.value = delTime.element
        // The remaining time is not a whole number of seconds, so stop once it is used up
        if (lastTime.value <= 0L) {
            // indexOf gives -1 when the item is no longer in the list; then nothing is updated.
            val indexOf = uiState.value.guessLike.list.indexOf(data)
            if (indexOf >= 0) activity.viewModel.updateProductItemDataActivityType(indexOf, null)
            // Cancelling here stops ticking even before the effect is disposed.
            cancel()
            timer.cancel()
        }
    }
}
