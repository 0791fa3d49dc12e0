package com.velrarix.feature_home.order

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.velrarix.core_common.compose.HelmetImageSquare
import com.velrarix.core_common.manager.ImageManager
import com.velrarix.core_common.utils.TimeUtils
import com.velrarix.feature_home.order.model.OrderInvoiceDetailData
import com.velrarix.feature_home.product.compositions.HelmetTextProductTitle
import com.velrarix.feature_home.product.compositions.TextPrice

import unnamed.HelmetTheme

/**
 * Content of the order info card: a single product row or a scrollable list of
 * thumbnails with the total, followed by state, number and creation time.
 */
internal class InvoicingOrderInfoContent(
    val orderItemData: OrderInvoiceDetailData,
    val modifier: Modifier,
    private val activity: OrderInvoicingScheduleActivity
) {

    /**
     * Runs as an extension on ColumnScope, so the caller's Column stacks the product section and
     * the three info rows below it. Both branches read from orderItemData.orderItems.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        // Only a list of exactly one item gets the detailed row. Zero or several items take the
        // else branch, so an empty list shows no thumbnails beside the total and a count of 0.
        if(orderItemData.orderItems.size==1){
            // Index 0 cannot fail here because the size was just checked to be 1.
            val item = orderItemData.orderItems[0]
            // IntrinsicSize.Min makes the row as tall as its tallest child's minimum height,
            // usually the 80 dp image. This gives the inner fillMaxHeight column a bounded height
            // to spread its contents over.
            Row(
                modifier= modifier.height(IntrinsicSize.Min),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                HelmetImageSquare(
                    painter = ImageManager.loadImageDefaultPlaceholder(item.thumbnail),
                    size = 80.dp,
                )
                // weight(1F) gives this column all width left after the image and the 10 dp gap.
                // SpaceBetween then pins the title to the top and the price to the bottom of the
                // row height.
                Column(
                    modifier = Modifier
                        .weight(1F)
                        .padding(start = 10.dp)
                        .fillMaxHeight(),
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.Start
                ) {
                    HelmetTextProductTitle(text = item.name)
                    Row(
                        modifier = Modifier
                            .padding(top = 4.dp)
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Specifications are joined with hyphens, so ["Red", "L"] becomes "Red-L";
                        // an empty list shows an empty string.
                        Text(
                            text = item.specificationList.joinToString("-"),
                            color = HelmetTheme.colors.textAffiliated,
                            fontSize = 10.sp
                        )
                        // SpaceBetween keeps the quantity at the right edge, opposite the
                        // specifications; a quantity of 2 reads "x2".
                        Text(
                            text = "x${item.quantity}",
                            color = HelmetTheme.colors.textAffiliated,
                            fontSize = 12.sp
                        )
                    }
                    // Shows the single item's own price rather than orderItemData.totalPrice,
                    // which the multi-item branch uses.
                    TextPrice(item.price.toString())
                }

            }
        }else{
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1F) lets the thumbnail list fill the remaining width and scroll
                // horizontally, while the total column on the right keeps its natural width.
                LazyRow(
                    modifier = Modifier.weight(1F),
                    content = {
                        items(orderItemData.orderItems) { orderItem ->
                            HelmetImageSquare(
                                painter = ImageManager.loadImageDefaultPlaceholder(orderItem.thumbnail),
                                size = 80.dp,
                            )
                        }
                    }
                )
                Column(
                    modifier = Modifier.padding(start = 10.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Unlike the single-item branch, this shows the order-level total, not any
                    // item's price.
                    TextPrice(price = (orderItemData.totalPrice).toString())
                    // Item count built from the list size, so three items give "共3件".
                    Text(
                        "共${orderItemData.orderItems.size}件",
                        color = HelmetTheme.colors.textContent,
                        fontSize = 14.sp,
                    )
                }
            }
        }
        // Each of the three rows is drawn by the activity's composable with 14 dp top padding.
        // Their fixed order is state, serial number, then creation time.
        activity.OrderInfoItemCompose(
            title = "订单状态",
            value = orderItemData.getStateStr(),
            modifier = Modifier.padding(top = 14.dp)
        )
        activity.OrderInfoItemCompose(
            title = "订单编号",
            value = orderItemData.sn,
            modifier = Modifier.padding(top = 14.dp)
        )
        // The raw creation date goes through TimeUtils.formatDefaultYMDHMS before it is displayed.
        activity.OrderInfoItemCompose(
            title = "下单时间",
            value = TimeUtils.formatDefaultYMDHMS(orderItemData.orderCreateDate),
            modifier = Modifier.padding(top = 14.dp)
        )

    }

}
