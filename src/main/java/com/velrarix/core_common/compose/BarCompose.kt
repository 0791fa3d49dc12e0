package com.velrarix.core_common.compose

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import com.velrarix.core_common.R
import androidx.activity.ComponentActivity
import kotlinx.coroutines.launch
import unnamed.HelmetTheme

/** Height of the action bars. */
private val ACTION_BAR_HEIGHT = 44.dp

/** How a scrollable tab row scrolls to the selected tab. */
internal val scrollableTabRowScrollSpec: AnimationSpec<Float> = tween(durationMillis = 250, easing = FastOutSlowInEasing)

@Composable
private fun BackIcon(tint: Color, modifier: Modifier = Modifier, onClick: () -> Unit) {
    Icon(
        painter = painterResource(R.drawable.app_bar_back),
        contentDescription = "返回",
        tint = tint,
        modifier = modifier.clickable(onClick = onClick).padding(10.dp).size(24.dp),
    )
}

@Composable
private fun BarTitle(title: String, color: Color, modifier: Modifier) {
    Text(
        text = title,
        modifier = modifier.padding(horizontal = 56.dp),
        color = color,
        fontSize = 17.sp,
        fontWeight = FontWeight.SemiBold,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}

/**
 * The screens' action bar: back (the activity's onBackPressed, as BaseComponentActivity.onBackClick), a centred title and an optional
 * text action at the end. A content slot, when given, takes the whole bar instead.
 */
@Composable
fun HelmetActionBar(
    activity: ComponentActivity? = null,
    title: String = "",
    titleColor: Color = HelmetTheme.colors.textTitle,
    backIconColor: Color = HelmetTheme.colors.textContent,
    backgroundColor: Color = HelmetTheme.colors.bgActionBar,
    rightContent: (@Composable () -> Unit)? = null,
    onRightClick: (() -> Unit)? = null,
    content: (@Composable BoxScope.() -> Unit)? = null,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor)
            .height(ACTION_BAR_HEIGHT),
        contentAlignment = Alignment.CenterStart,
    ) {
        if (content != null) {
            content()
        } else {
            if (activity != null) {
                BackIcon(backIconColor, Modifier.align(Alignment.CenterStart)) { activity.onBackPressed() }
            }
            BarTitle(title, titleColor, Modifier.align(Alignment.Center))
            if (rightContent != null) {
                Box(
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .clickable { onRightClick?.invoke() }
                        .padding(horizontal = 14.dp),
                ) { rightContent() }
            }
        }
    }
}

/** The action bar in white, over a given (often transparent) background. */
@Composable
fun HelmetActionBarWhite(
    activity: ComponentActivity,
    title: String = "",
    backgroundColor: Color = HelmetTheme.colors.transparency,
) {
    HelmetActionBar(
        activity = activity,
        title = title,
        titleColor = HelmetTheme.colors.textWhite,
        backIconColor = HelmetTheme.colors.textWhite,
        backgroundColor = backgroundColor,
    )
}

/** A white action bar whose back arrow calls onBackClick. */
@Composable
fun HelmetActionBarWhite2(
    title: String = "",
    titleColor: Color = HelmetTheme.colors.textWhite,
    backgroundColor: Color = HelmetTheme.colors.transparency,
    onBackClick: () -> Unit = {},
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor)
            .height(ACTION_BAR_HEIGHT),
    ) {
        BackIcon(titleColor, Modifier.align(Alignment.CenterStart), onBackClick)
        BarTitle(title, titleColor, Modifier.align(Alignment.Center))
    }
}

/**
 * A top bar: back (when showBack and an activity is given), the title and a text action at the
 * end; a content slot, when given, takes the whole bar.
 */
@Composable
fun HelmetTopAppBar(
    activity: ComponentActivity? = null,
    modifier: Modifier = Modifier,
    backgroundColor: Color = HelmetTheme.colors.bgActionBar,
    title: String = "",
    titleColor: Color = HelmetTheme.colors.textTitle,
    navigationIconColor: Color = HelmetTheme.colors.textContent,
    rightMenu: String = "",
    showBack: Boolean = true,
    onRightAction: (() -> Unit)? = null,
    content: (@Composable BoxScope.() -> Unit)? = null,
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(backgroundColor)
            .height(ACTION_BAR_HEIGHT),
    ) {
        if (content != null) {
            content()
        } else {
            if (showBack && activity != null) {
                BackIcon(navigationIconColor, Modifier.align(Alignment.CenterStart)) { activity.onBackPressed() }
            }
            BarTitle(title, titleColor, Modifier.align(Alignment.Center))
            if (rightMenu.isNotEmpty()) {
                Text(
                    text = rightMenu,
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .clickable { onRightAction?.invoke() }
                        .padding(horizontal = 14.dp),
                    color = HelmetTheme.colors.textContent,
                    fontSize = 14.sp,
                )
            }
        }
    }
}

/** A title bar with back, laid over a page (its modifier carries the fade). */
@Composable
fun HelmetTopTitleView(
    activity: ComponentActivity,
    modifier: Modifier = Modifier,
    text: String = "",
) {
    HelmetTopAppBar(activity = activity, modifier = modifier, title = text)
}

/**
 * Fixed tabs over a pager: a tap on a tab turns to its page, a swipe moves the selection;
 * pagerSlot draws the page of an index.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun HelmetTextTabs(
    texts: List<String>,
    modifier: Modifier = Modifier,
    tabItemContainerModifier: Modifier = Modifier,
    selectedIndex: Int = 0,
    pagerSlot: @Composable (index: Int) -> Unit,
) {
    val pagerState = rememberPagerState(initialPage = selectedIndex.coerceIn(0, (texts.size - 1).coerceAtLeast(0)))
    Column(modifier = modifier) {
        TabRow(
            selectedTabIndex = pagerState.currentPage,
            containerColor = HelmetTheme.colors.bgActionBar,
            indicator = { positions -> TabIndicator(positions, pagerState) },
        ) {
            TabItems(texts, pagerState)
        }
        HorizontalPager(count = texts.size, state = pagerState, modifier = tabItemContainerModifier.weight(1f)) { page ->
            pagerSlot(page)
        }
    }
}

/** Scrollable tabs over a pager, for more tabs than fit the width. */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun HelmetTextScrollableTabs(
    texts: List<String>,
    modifier: Modifier = Modifier,
    pageSpacing: Dp = 0.dp,
    pagerSlot: @Composable (index: Int) -> Unit,
) {
    val pagerState = rememberPagerState()
    Column(modifier = modifier) {
        ScrollableTabRow(
            selectedTabIndex = pagerState.currentPage,
            containerColor = HelmetTheme.colors.bgActionBar,
            edgePadding = 0.dp,
            indicator = { positions -> TabIndicator(positions, pagerState) },
        ) {
            TabItems(texts, pagerState)
        }
        HorizontalPager(count = texts.size, state = pagerState, itemSpacing = pageSpacing, modifier = Modifier.weight(1f)) { page ->
            pagerSlot(page)
        }
    }
}

@OptIn(ExperimentalPagerApi::class)
@Composable
private fun TabIndicator(positions: List<androidx.compose.material3.TabPosition>, pagerState: PagerState) {
    if (pagerState.currentPage < positions.size) {
        TabRowDefaults.SecondaryIndicator(
            modifier = Modifier.tabIndicatorOffset(positions[pagerState.currentPage]),
            color = HelmetTheme.colors.bgBtPrimary,
        )
    }
}

@OptIn(ExperimentalPagerApi::class)
@Composable
private fun TabItems(texts: List<String>, pagerState: PagerState) {
    val scope = rememberCoroutineScope()
    texts.forEachIndexed { index, text ->
        val selected = pagerState.currentPage == index
        Tab(
            selected = selected,
            onClick = { scope.launch { pagerState.scrollToPage(index) } },
            text = {
                Text(
                    text = text,
                    color = if (selected) HelmetTheme.colors.textPrimary else HelmetTheme.colors.textAffiliated,
                    fontSize = 14.sp,
                    fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal,
                )
            },
        )
    }
}
