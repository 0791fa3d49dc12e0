/*
 * Search-results screen. On first composition it stores the query in the "hair" search history and
 * loads results through HariEncyclopediaViewModel. Pull-to-refresh and load-more call the view
 * model again with the same query. The grid draws whatever list the view model's swipe-refresh
 * state currently holds.
 */
package com.velrarix.feature_home.hairEncyclopedia

import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.velrarix.core_common.compose.StaggeredVerticalGrid
import com.velrarix.core_common.compose.SwipeLazyColumn
import com.velrarix.feature_home.hairEncyclopedia.viewModel.HariEncyclopediaViewModel
import com.velrarix.core_common.cache.UserCache
import dagger.hilt.android.AndroidEntryPoint

/**
 * The encyclopedia entries that match the text the search screen sends under "param_string",
 * in the same two-column grid as the encyclopedia list.
 */
@AndroidEntryPoint
class HairEncyclopediaSearchResultActivity : Hilt_HairEncyclopediaSearchResultActivity() {

    val viewModel: HariEncyclopediaViewModel by viewModels()

    /**
     * Re-read from the intent on every access rather than stored. It is null when the extra is
     * absent, and null is passed to the view model as is.
     */
    private val searchValue: String? get() = intent.getStringExtra("param_string")

    /**
     * With no query the title falls back to the fixed label.
     */
    override fun initTitle(): String = searchValue ?: "毛发百科"

    @Composable
    override fun InitScreen() {
        val uiState by viewModel.uiState.collectAsState()
        // Keyed on Unit, so the history write and the first load run once when the screen enters
        // composition, not on every recomposition.
        LaunchedEffect(Unit) {
            // A null query is not written to the search history.
            searchValue?.let { UserCache.addSearchRecord("hair", it) }
            viewModel.onRefreshList(searchValue)
        }
        SwipeLazyColumn(
            state = uiState.swipeRefreshState.refreshState,
            onRefresh = { viewModel.onRefreshList(searchValue) },
            onLoadMore = { viewModel.onLoadMoreList(searchValue) },
            modifier = Modifier.fillMaxSize()
        ) {
            // The whole grid is a single lazy item, so every loaded entry is composed at once.
            // Grid padding of 7dp plus 7dp around each item gives a 14dp gap between neighbours
            // and 14dp from the edge.
            item {
                StaggeredVerticalGrid(modifier = Modifier.padding(7.dp), maxColumnCount = 2) {
                    for (data in uiState.swipeRefreshState.list) {
                        EncyclopediaItemCompose(data = data, modifier = Modifier.padding(7.dp))
                    }
                }
            }
        }
    }
}
