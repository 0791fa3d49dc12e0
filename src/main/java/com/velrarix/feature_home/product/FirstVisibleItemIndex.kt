/*
 * Wraps a LazyListState as a no-argument function that reads the first visible item index on each
 * call.
 */
package com.velrarix.feature_home.product

import androidx.compose.foundation.lazy.LazyListState

internal class FirstVisibleItemIndex(private val lazyListState: LazyListState) : () -> Int {
    override fun invoke(): Int {
        return lazyListState.firstVisibleItemIndex
    }
}
