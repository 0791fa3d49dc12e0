/*
 * Tab click handler that jumps the pager straight to the index fixed at construction, for example
 * 0 for the first page.
 */
package com.velrarix.core_common.compose

import com.google.accompanist.pager.PagerState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 切换到指定页签
 */
private class HelmetTextTabsClick(
    private val pagerState: PagerState,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        // The click callback cannot suspend, so it starts scrollToPage in a fresh Main-dispatcher
        // coroutine on each click.
        CoroutineScope(Dispatchers.Main).launch {
            pagerState.scrollToPage(index)
        }
    }
}
