package com.velrarix.feature_home.product

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import com.velrarix.feature_home.product.compositions.nestRowInLazyColumnComposeT
import com.velrarix.feature_home.product.viewModel.GroupBookingSucState

internal class SwipeListContent(
    private val uiState: State<GroupBookingSucState>,
    private val countTime: State<Long>,
    private val activity: GroupBookingSucActivity,
) : (LazyListScope) -> Unit {

    override fun invoke(swipeLazyColumn: LazyListScope) {
        // Order is header, then the fixed item, then one row per guess-like product.
        swipeLazyColumn.item { HeaderSection(uiState, countTime, activity) }
        swipeLazyColumn.item(content = groupBookingSucLambda1)
        swipeLazyColumn.nestRowInLazyColumnComposeT(
            uiState.value.guessLike.list
        ) { data, mod ->
            ProductRecommendItem(data, mod, activity, uiState)
        }
    }
}
