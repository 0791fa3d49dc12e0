/*
 * Wraps a LazyListState as a function that reads the first visible item's current scroll offset on
 * every call.
 */
package com.velrarix.feature_home.product

import androidx.compose.foundation.lazy.LazyListState

class FirstVisibleOffsetProvider(
    private val lazyListState: LazyListState
) : () -> Int {
    override fun invoke(): Int {
        return lazyListState.firstVisibleItemScrollOffset
    }
}
