/*
 * Shows the user's collected products in a pull-to-refresh list, two cards to a row. The first
 * load runs from a LaunchedEffect, a pull calls queryList again, and reaching the end calls
 * loadMoreList. The list and its refresh state both come from viewModel.uiState.contentList.
 */
package com.velrarix.feature_home.my

import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.velrarix.core_common.compose.SwipeLazyColumn
import dagger.hilt.android.AndroidEntryPoint
import unnamed.HelmetTheme

/**
 * The products the user collected, two to a row; a tap opens the product, the heart icon cancels
 * or restores the collection.
 */
@AndroidEntryPoint
class MyCollectionActivity : Hilt_MyCollectionActivity() {

    /**
     * Scoped to the activity, so every card shares this instance through CollectionItemContent.
     */
    val viewModel: MyCollectionViewModel by viewModels()

    override fun initTitle(): String = "我的收藏"

    @Composable
    override fun InitScreen() {
        val uiState by viewModel.uiState.collectAsState()
        // Keyed on Unit, so recompositions caused by new list data do not query again; only a
        // fresh composition does.
        LaunchedEffect(Unit) {
            viewModel.queryList()
        }
        val page = uiState.contentList
        SwipeLazyColumn(
            state = page.refreshState,
            onRefresh = { viewModel.queryList() },
            onLoadMore = { viewModel.loadMoreList() },
            modifier = Modifier.fillMaxSize()
        ) {
            // With no products the column gets one placeholder, and rows below is empty, so no
            // product rows follow it.
            if (page.list.isEmpty()) {
                item { CollectionEmptyItem() }
            }
            // Pairs consecutive products: for example, 5 products give rows of 2, 2 and 1, so
            // three lazy items.
            val rows = page.list.chunked(2)
            items(rows.size) { index ->
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 7.dp),
                    horizontalArrangement = Arrangement.Start
                ) {
                    // Each card takes weight(1f), so the two cards of a row split its width
                    // equally.
                    rows[index].forEach { data ->
                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .padding(7.dp)
                                .clip(HelmetTheme.shapes.bgCard)
                                .background(HelmetTheme.colors.bgCard)
                                .clickable(onClick = CollectionItemOpenProductAction(data))
                        ) {
                            ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
                                CollectionItemContent(this, {}, data, viewModel, this@MyCollectionActivity)
                            }
                        }
                    }
                    // A lone card in the last row gets an equal-weight empty Box beside it, so it
                    // keeps half the width instead of stretching across the row.
                    if (rows[index].size == 1) Box(modifier = Modifier.weight(1f))
                }
            }
        }
    }
}
