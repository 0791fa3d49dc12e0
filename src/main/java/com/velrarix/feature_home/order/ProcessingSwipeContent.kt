/*
 * Fills a swipe list from one page of after-sale data. It adds one card per entry, or a single
 * empty-state item when the page's list is empty, so the list never renders with no rows.
 */
package com.velrarix.feature_home.order

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.velrarix.core_common.model.SwipePageDto
import com.velrarix.feature_home.R
import com.velrarix.feature_home.order.model.AfterSaleItemData

/**
 * 构造布局函数
 */
class ProcessingSwipeContent(
    private val afterSalesProcessList: SwipePageDto<AfterSaleItemData>,
    private val activity: OrderAfterSalesActivity,
    private val type: String
) : Function1<LazyListScope, Unit> {
    override fun invoke(swipeLazyColumn: LazyListScope) {
        if (this.afterSalesProcessList.list.isNotEmpty()) {
            val list = this.afterSalesProcessList.list
            // Each card is drawn by the activity's ProcessingItemCompose with the given type. Only
            // start, top and end padding are set, so the 14dp top padding is what separates
            // consecutive cards.
            swipeLazyColumn.items(list) { data ->
                activity.ProcessingItemCompose(
                    type = type,
                    data, modifier = Modifier.padding(start = 14.dp, top = 14.dp, end = 14.dp)
                )
            }
        } else {
            swipeLazyColumn.item {
                /**
                 * 空状态布局
                 */
                EmptyContent("暂无处理中的售后", painter = painterResource(R.drawable.ic_none))
            }
        }
    }
}
