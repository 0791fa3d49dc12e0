/*
 * Shows a horizontally paged banner that advances itself on a countdown registered with
 * TimeManager, and can report page clicks and draw an overlay. The countdown is added once when
 * the composable enters composition and removed with the same context when it leaves, so the two
 * effects work as a pair.
 */
package com.velrarix.core_common.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.example.common_tools.utils.LogUtils
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import com.velrarix.core_common.manager.TimeManager
import kotlinx.coroutines.launch

@OptIn(ExperimentalPagerApi::class)
@Composable
fun <T> BannerCompose(
    items: List<T>,
    modifier: Modifier = Modifier,
    state: PagerState = rememberPagerState(),
    interval: Int = 3,
    itemSpacing: Dp = 0.dp,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    masking: (@Composable BoxScope.() -> Unit)? = null,
    onItemClick: ((Int) -> Unit)? = null,
    content: @Composable BoxScope.(item: T) -> Unit
) {
    val ctx = LocalContext.current
    val scope = rememberCoroutineScope()
    // The countdown callback outlives recompositions, so it reads the list through this state; if
    // items grows from 3 to 5, wrapping moves from page 2 to page 4.
    val currentItems = rememberUpdatedState(items)
    // Advance the pager on every countdown tick, wrapping back to the first page
    LaunchedEffect(Unit) {
        LogUtils.e("BannerCompose LaunchedEffect")
        // Keyed on Unit, so interval is read only once; later changes do not take effect.
        TimeManager.addCountDown(ctx, interval) {
            scope.launch {
                // With 3 items, page 2 jumps back to 0 without animation; with an empty list, size
                // - 1 is -1, so this branch is chosen.
                if (state.currentPage >= currentItems.value.size - 1) state.scrollToPage(0)
                else state.animateScrollToPage(state.currentPage + 1)
            }
        }
    }
    DisposableEffect(Unit) {
        onDispose {
            LogUtils.e("BannerCompose onDispose")
            // Uses the same context that addCountDown was given.
            TimeManager.removeCountDown(ctx)
        }
    }
    Box(modifier = modifier) {
        HorizontalPager(
            count = items.size,
            state = state,
            itemSpacing = itemSpacing,
            contentPadding = contentPadding,
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .then(if (onItemClick != null) Modifier.clickable { onItemClick(it) } else Modifier)
            ) {
                content(items[it])
            }
        }
        // Drawn after the pager in the same Box, so it sits above the pages.
        masking?.invoke(this)
    }
}
