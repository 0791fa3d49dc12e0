package com.velrarix.feature_home.hairEncyclopedia

import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.velrarix.core_common.base.BaseComponentActivity
import com.velrarix.core_common.compose.HelmetActionBar
import com.velrarix.core_common.compose.StaggeredVerticalGrid
import com.velrarix.core_common.compose.SwipeLazyColumn
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.feature_home.compositions.HelmetSearchBar
import com.velrarix.feature_home.hairEncyclopedia.viewModel.HariEncyclopediaViewModel
import dagger.hilt.android.AndroidEntryPoint
import unnamed.HelmetTheme

@AndroidEntryPoint
class HariEncyclopediaActivity : BaseComponentActivity(){
    @Composable
    override fun InitScreen() {
        // The delegate returns the activity-scoped instance, so recompositions share one view
        // model.
        val viewModel: HariEncyclopediaViewModel by viewModels()
        // Each new state emission recomposes the list below.
        val uiState by viewModel.uiState.collectAsState()

        // Keyed on Unit, so the first page loads once when this composition starts, not on every
        // recomposition.
        LaunchedEffect(Unit){
            viewModel.onRefreshList(null)
        }

        Scaffold(
            topBar = {
                Column(modifier = Modifier.background(HelmetTheme.colors.bgActionBar)) {
                    HelmetActionBar(this@HariEncyclopediaActivity, title = "毛发百科")
                    HelmetSearchBar(
                        modifier = Modifier.padding(horizontal = 20.dp, vertical = 8.dp),
                        text = "请输入查找内容",
                        backgroundColor = HelmetTheme.colors.bgEditNormal,
                        onClick = {
                            ActivityManager.router("/Home/HariEncyclopediaSearch")
                        }
                    )
                }

            },
            backgroundColor = HelmetTheme.colors.bgScreen,
        ) {
            // Pull-to-refresh and load-more pass the same null argument as the initial load.
            SwipeLazyColumn(
                swipeRefreshState = uiState.swipeRefreshState.refreshState,
                onRefresh = {viewModel.onRefreshList(null)},
                onLoadMore = {viewModel.onLoadMoreList(null)},
                modifier = Modifier.padding(it)
            ) {
                // The whole grid sits in one lazy item, so every entry is composed together rather
                // than lazily as it scrolls into view.
                item {
                    StaggeredVerticalGrid(
                        modifier = Modifier.padding(7.dp),
                        maxColumnCount = 2
                    ) {
                        for (data in uiState.swipeRefreshState.list){
                            EncyclopediaItemCompose(data = data, modifier = Modifier.padding(7.dp))
                        }
                    }
                }
            }
        }
    }
}
