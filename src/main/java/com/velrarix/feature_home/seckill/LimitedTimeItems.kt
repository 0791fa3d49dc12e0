/*
 * Builds the limited-time sale list in a lazy list: a search bar first, then one clickable row per
 * sale entry, or a single empty-state item when there are no entries. Tapping a row routes to the
 * product detail screen with that entry's product id.
 */
package com.velrarix.feature_home.seckill

import android.os.Bundle
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.velrarix.core_common.manager.ActivityManager

internal class LimitedTimeItems(
    private val uiState: SecKillUiState,
    private val activity: SecKillActivity,
    private val viewModel: SeckillViewModel,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        // 搜索
        scope.item {
            // The search bar is added even when the list is empty, so it always stays at the top.
            activity.SearchBar(viewModel, Modifier.padding(bottom = 5.dp))
        }
        // 限时购
        if (uiState.sKillList.list.isNotEmpty()) {
            // The rows come from the uiState captured at construction, so they show only that
            // snapshot.
            val list = uiState.sKillList.list
            scope.items(list.size) { index ->
                val item = list[index]
                activity.SecKillItemProcessingContent(
                    item,
                    Modifier
                        .padding(bottom = 10.dp)
                        .clickable {
                            ActivityManager.router(
                                "/Home/ProductDetail",
                                Bundle().apply {
                                    // The product id goes to the detail route in a Bundle under
                                    // the param_id key.
                                    putString("param_id", item.productId)
                                }
                            )
                        }
                )
            }
        } else {
            scope.item {
                SecKillComposables.emptyProductsItem(this)
            }
        }
    }
}
