/*
 * Checks SwipeLazyColumnState by itself, then as the footer of a SwipeLazyColumn renders it. The
 * test creates the state outside composition and changes it directly, so the list shows whatever
 * those calls leave behind.
 */
package com.velrarix.core_common.compose

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The refresh and load-more state that the repositories drive and the list's footer shows. */
@RunWith(RobolectricTestRunner::class)
class SwipeLazyColumnTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun refreshAndLoadMoreFollowTheRepository() {
        val state = SwipeLazyColumnState()
        state.startRefresh()
        assertTrue(state.refreshState)
        state.finishRefresh()
        assertFalse(state.refreshState)
        // false gives NoMore and true gives HasMore; the second call shows the state can move back
        // from NoMore.
        state.finishLoadMore(false)
        assertEquals(LoadMoreState.NoMore, state.loadMoreState)
        state.finishLoadMore(true)
        assertEquals(LoadMoreState.HasMore, state.loadMoreState)
    }

    @Test
    fun footerTellsTheEndAndRetriesAfterAnError() {
        val state = SwipeLazyColumnState()
        var loads = 0
        // This is set before setContent, so the first frame already shows the end-of-data footer.
        state.finishLoadMore(false)
        rule.setContent {
            SwipeLazyColumn(state = state, onRefresh = {}, onLoadMore = { loads++ }) {
                item { HelmetText("row") }
            }
        }
        rule.onNodeWithText("没有更多数据了").assertExists()
        // Changing the state after composition replaces the footer with the retry text. Tapping
        // that text calls onLoadMore once, which loads counts.
        state.loadMoreState = LoadMoreState.LoadError
        rule.onNodeWithText("网络出错，点击重试！").performClick()
        assertEquals(1, loads)
    }
}
