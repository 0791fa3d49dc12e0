/*
 * Fills the swipe list with a single item: a padded column on the theme's textWhite background,
 * holding the article web view followed by its comments. Because everything sits in one lazy item,
 * the web page and the comment list compose and scroll as one block, not as separate rows.
 */
package com.velrarix.feature_home.hairEncyclopedia

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.velrarix.core_common.compose.WebViewCompose
import com.velrarix.feature_home.hairEncyclopedia.compositions.CommentListCompose
import com.velrarix.feature_home.hairEncyclopedia.viewModel.HairEncyclopediaDtlUiState

import unnamed.HelmetTheme

// SwipeLazyColumn 的 LazyListScope 内容：网页正文加评论列表
class SwipeLazyColumnBody(
    private val url: String,
    private val uiState: HairEncyclopediaDtlUiState
) : (LazyListScope) -> Unit {
    override fun invoke(swipeLazyColumn: LazyListScope) {
        swipeLazyColumn.item {
            Column(
                modifier = Modifier
                    .background(HelmetTheme.colors.textWhite)
                    .padding(14.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                WebViewCompose(url)
                // Comments appear only once the refresh state's list is non-null; an empty list
                // still reaches CommentListCompose.
                uiState.swipeRefreshState.list?.let {
                    CommentListCompose(it)
                }
            }
        }
    }
}
