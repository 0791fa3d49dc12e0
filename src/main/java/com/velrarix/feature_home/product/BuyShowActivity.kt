/*
 * Loads and shows the buyer-show list in a pull-to-refresh, load-more column. onCreateBefore gives
 * the view model the product id before onCreateAfter queries the list, so the query runs for that
 * product. The screen then redraws from the view model's uiState flow, while refresh and load-more
 * go back to the view model and each card's tap goes to its own handler.
 */
package com.velrarix.feature_home.product

import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.velrarix.core_common.compose.StaggeredVerticalGrid
import com.velrarix.core_common.compose.SwipeLazyColumn
import com.velrarix.feature_home.product.viewModel.BuyShowViewModel
import dagger.hilt.android.AndroidEntryPoint
import unnamed.HelmetTheme

/**
 * 买家秀: the buyer-show feed of one product ("param_id"), two columns of cards; a card opens its
 * detail, its like count likes it.
 */
@AndroidEntryPoint
class BuyShowActivity : Hilt_BuyShowActivity() {
    val viewModel by viewModels<BuyShowViewModel>()

    override fun initTitle(): String = "买家秀"

    override fun onCreateBefore() {
        super.onCreateBefore()
        // A missing extra becomes an empty id rather than null, so initData always gets a string.
        viewModel.initData(intent.getStringExtra("param_id") ?: "")
    }

    override fun onCreateAfter() {
        super.onCreateAfter()
        viewModel.queryBuyShowList()
    }

    @Composable
    override fun InitScreen() {
        val uiState by viewModel.uiState.collectAsState()
        // The two callbacks feed refresh and paging to the view model; its refreshState drives the
        // list's loading state.
        SwipeLazyColumn(uiState.swipeRefreshState.refreshState, { viewModel.onRefreshList() }, { viewModel.onLoadMoreList() }, Modifier) {
            // All cards sit in one lazy item, so the grid is composed as a whole rather than
            // lazily card by card.
            item {
                StaggeredVerticalGrid(modifier = Modifier.padding(7.dp), maxColumnCount = 2) {
                    for (data in uiState.swipeRefreshState.list) {
                        Box(
                            Modifier.padding(7.dp)
                                .background(HelmetTheme.colors.bgCard, HelmetTheme.shapes.bgCard)
                                .clickable(onClick = BuyShowItemOpenDetail(data))
                        ) {
                            // A show without media has no cover to draw, so it gets no card.
                            data.getMediaList().firstOrNull()?.let { BuyShowItemConstraintLayout(this@BuyShowActivity, data, it) }
                        }
                    }
                }
            }
        }
    }
}
