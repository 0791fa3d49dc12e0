/*
 * Animates the list to whatever index the shared int reference currently holds.
 */
package com.velrarix.core_common.compose

import androidx.compose.foundation.lazy.LazyListState
import kotlin.jvm.internal.Ref

private suspend fun scrollToInitIndex(
    listState: LazyListState,
    initIndex: Ref.IntRef,
) {
    listState.animateScrollToItem(initIndex.element)
}
