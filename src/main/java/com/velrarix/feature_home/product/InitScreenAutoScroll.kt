/*
 * Each call moves the pager forward one page on the activity's scope; the Long argument is unused.
 */
package com.velrarix.feature_home.product

import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.launch

internal class InitScreenAutoScroll(
    private val activity: BaseProductDetailActivity,
    private val pagerState: PagerState
) : Function1<Long, Unit> {
    override fun invoke(it: Long) {
        activity.scope.launch {
            // With 3 pages, calls go 0→1→2 and then jump back to 0 without animation.
            if (pagerState.currentPage == pagerState.pageCount - 1) {
                pagerState.scrollToPage(0)
            } else {
                pagerState.animateScrollToPage(pagerState.currentPage + 1)
            }
        }
    }
}
