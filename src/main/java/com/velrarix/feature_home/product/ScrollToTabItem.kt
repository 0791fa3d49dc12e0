/*
 * Jumps the list to an item without animation, leaving it 150 pixels below the list's top edge.
 */
package com.velrarix.feature_home.product

import androidx.compose.foundation.lazy.LazyListState

suspend fun scrollToTabItem(lazyListState:LazyListState,index: Int){
    lazyListState.scrollToItem(index,-150)
}
