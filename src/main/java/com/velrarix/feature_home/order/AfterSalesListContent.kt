/*
 * Fills a lazy list with one after-sale card for each entry of the paged result, or with a single
 * no-data row when the page's list is empty.
 */
package com.velrarix.feature_home.order

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.velrarix.core_common.model.SwipePageDto
import com.velrarix.feature_home.order.model.AfterSaleItemData

private class AfterSalesListContent(private val afterSalesApplyList: SwipePageDto<AfterSaleItemData>, private val activity: OrderAfterSalesActivity) : Function1<LazyListScope, Unit> {
    override fun invoke(it: LazyListScope) {
        if (afterSalesApplyList.list.isNotEmpty()) {
            val list = afterSalesApplyList.list

            // With a null key the lazy list keys entries by position, so each card's state follows
            // its index. Each card is padded 14dp at start, top and end.
            it.items(
                list,
                null
            ) { data ->
                activity.AfterSalesItemCompose(data, modifier = Modifier.padding(start = 14.dp, top = 14.dp, end = 14.dp))
            }
        } else {
            it.item {
                NoData()
            }
        }
    }
}
