/*
 * Fills a lazy list with a GroupBookingSucItemContent header fed uiState and countTime, then a
 * subtitle item, then the guessLike products in nested rows. Each product in those rows is drawn
 * by ProductRecommendItem.
 */
package com.velrarix.feature_home.product

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import com.velrarix.feature_home.main.compositions.gSubTitle
import androidx.compose.runtime.State
import com.velrarix.feature_home.product.compositions.nestRowInLazyColumnComposeT
import com.velrarix.feature_home.product.viewModel.GroupBookingSucState

internal class SwipeListContent(
    private val uiState: State<GroupBookingSucState>,
    private val countTime: State<Long>,
    private val activity: GroupBookingSucActivity,
) : (LazyListScope) -> Unit {

    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(swipeLazyColumn: LazyListScope) {
        swipeLazyColumn.item { GroupBookingSucItemContent(uiState, countTime, activity) }
        swipeLazyColumn.item(content = gSubTitle)
        // The list is read from uiState when this builder runs, so a new list appears only when
        // the lazy content is built again.
        swipeLazyColumn.nestRowInLazyColumnComposeT(
            uiState.value.guessLike.list
        ) { data, mod ->
            ProductRecommendItem(data, mod, activity, uiState)
        }
    }
}
