/*
 * Callback that jumps a lazy list to the given item index.
 */
package com.velrarix.feature_home.product

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.launch

internal class ScrollToItemAction(
    private val activity: BaseProductDetailActivity,
    private val lazyListState: LazyListState
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        // scrollToItem is a suspend call, so it is launched on the activity's scope.
        activity.scope.launch {
            lazyListState.scrollToItem(index)
        }
    }
}
