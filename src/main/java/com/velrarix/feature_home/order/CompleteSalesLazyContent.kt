/*
 * Fills a lazy list with the completed after-sales items. Each item is drawn by the activity's
 * ProcessingItemCompose with the given type and 14dp padding on start, top and end. An empty list
 * still gets one item, so the column is never left with no entries.
 */
package com.velrarix.feature_home.order

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.velrarix.core_common.model.SwipePageDto
import com.velrarix.feature_home.order.model.AfterSaleItemData

/**
 * 已完成
 */
internal class CompleteSalesLazyContent(
    private val completeSalesApplyList: SwipePageDto<AfterSaleItemData>,
    private val activity: OrderAfterSalesActivity,
    private val type: String
) : (LazyListScope) -> Unit {
    /**
     * Since the class implements (LazyListScope) -> Unit, an instance can be passed wherever a
     * LazyListScope lambda is expected.
     */
    override fun invoke(swipeLazyColumn: LazyListScope) {
        if (completeSalesApplyList.list.isNotEmpty()) {
            swipeLazyColumn.items(
                items = completeSalesApplyList.list,
                itemContent = {
                    activity.ProcessingItemCompose(
                        type = type,
                        data = it, modifier = Modifier.padding(start = 14.dp, top = 14.dp, end = 14.dp)
                    )
                })
        } else {
            // The single empty placeholder item draws nothing.
            swipeLazyColumn.item {
                //空数据占位
            }
        }
    }
}
