/*
 * Wraps a LazyListState as a function that reads the current first visible item index on every
 * call.
 */
package com.velrarix.feature_home.product

import androidx.compose.foundation.lazy.LazyListState

class FirstVisibleIndexProvider(
    private val lazyListState: LazyListState
) : () -> Int {
    override fun invoke(): Int {
        return lazyListState.firstVisibleItemIndex
    }
}
