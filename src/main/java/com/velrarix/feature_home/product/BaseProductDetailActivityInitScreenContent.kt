/*
 * Lays out the product detail screen as a title bar and back button, drawn in an overlay box above
 * a lazy list of product content. Both parts read one list scroll state. The list's position fades
 * in the title bar and swaps the back icon, and taps in the title bar scroll the list. The content
 * is composed by calling the instance with the padding it must respect.
 */
package com.velrarix.feature_home.product

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.lifecycle.lifecycleScope
import com.google.accompanist.pager.PagerState
import com.velrarix.feature_home.product.model.ProductDetailData
import com.velrarix.feature_home.product.viewModel.ProductDetailUiState
import kotlinx.coroutines.launch

/**
 * Keeps the activity, product data, pager state and UI state so one instance can be called like a
 * composable; the activity also supplies finish and its lifecycle scope.
 */
internal class BaseProductDetailActivityInitScreenContent(
    private val activity: BaseProductDetailActivity,
    private val productDetail: ProductDetailData,
    private val pagerState: PagerState,
    private val uiStateDelegate: State<ProductDetailUiState>,
) {
    @Composable
    operator fun invoke(
        paddingValues: PaddingValues,
    ) {
        val scrollState = rememberLazyListState()
        // Each value is read inside derivedStateOf, so this function recomposes when the offset or
        // index value itself changes.
        val firstVisibleItemScrollOffset by remember { derivedStateOf { scrollState.firstVisibleItemScrollOffset } }
        val firstVisibleItemIndex by remember { derivedStateOf { scrollState.firstVisibleItemIndex } }

        // Example: if screenWidthDp is 400 and the first item is scrolled by 200, alpha is 0.5;
        // once a later item is first visible, alpha stays at 1.
        val deviceWidth = LocalConfiguration.current.screenWidthDp
        // The title bar becomes opaque as the first item scrolls by one screen width
        val alpha =
            if (firstVisibleItemIndex == 0) firstVisibleItemScrollOffset.toFloat() / deviceWidth.toFloat() else 1f

        // zIndex 0.1 draws this overlay above the following list box, which has the default zIndex
        // 0; the passed padding keeps it inside the given insets.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .zIndex(0.1f)
                .padding(paddingValues),
        ) {
            // The callback's scroll is a suspend call, so it is launched in the activity's
            // lifecycle scope and animates the list to the requested index.
            activity.TopTitleBar(
                firstVisibleItemIndex,
                Modifier.alpha(alpha),
                { index -> activity.lifecycleScope.launch { scrollState.animateScrollToItem(index) } },
            )
            Column {
                Spacer(Modifier.statusBarsPadding())
                // While alpha is below 0.5, for example 0.3, the feature's detail back icon is
                // used; at 0.5 or more the common app-bar icon replaces it.
                Image(
                    modifier = Modifier
                        .clickable { activity.finish() }
                        .padding(10.dp),
                    painter = painterResource(
                        id = if (alpha < 0.5) com.velrarix.feature_home.R.drawable.ic_back_detail
                        else com.velrarix.core_common.R.drawable.app_bar_back
                    ),
                    contentDescription = stringResource(com.velrarix.feature_home.R.string.back),
                )
            }
        }
        Box {
            LazyColumn(state = scrollState) {
                // The content object is built from the same inputs and then applied to this
                // LazyListScope, so its items sit in the list that scrollState tracks.
                ProductDetailLazyColumnContent(
                    productDetail,
                    activity,
                    pagerState,
                    uiStateDelegate,
                )(this)
            }
        }
    }
}
