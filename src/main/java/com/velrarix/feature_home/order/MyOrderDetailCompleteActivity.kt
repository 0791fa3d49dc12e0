/*
 * Builds the completed-order version of the order detail screen by overriding three Compose hooks
 * of BaseMyOrderDetailActivity: the after-sale button under each product, the address card and the
 * bottom action bar. Each product button takes its label and target route from the item's
 * afterSaleStatus and afterType, and sends the item's data in a Bundle through
 * ActivityManager.router. The bottom bar shows delete (only for status "completed"), invoice and
 * buy-again buttons. These call confirmDeleteOrder, CheckInvoiceStatusAction and
 * viewModel.buyAgain.
 */
package com.velrarix.feature_home.order

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.velrarix.core_common.compose.HelmetCancelButton
import com.velrarix.core_common.compose.HelmetPositiveButton
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.feature_home.order.model.DetailOrderItem
import com.velrarix.feature_home.order.model.OrderDetailData
import com.velrarix.feature_home.order.viewModel.MyOrderDetailViewModel
import com.velrarix.feature_home.shippingAddress.model.ShippingAddressData
import unnamed.HelmetTheme

/**
 *  描述 订单完成详情页
 */
class MyOrderDetailCompleteActivity : BaseMyOrderDetailActivity() {
    /**
     * 商品item底部的操作UI Compose
     * */
    @Composable
    override fun ProductItemBottomCompose(status: String, data: DetailOrderItem) {
        Row(
            modifier = Modifier.padding(horizontal = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only the order status "completed" gives the exchange label. Any other status string
            // falls to "退换/售后".
            val btnText = when (status) {
                "completed" -> {
                    "换货/售后"
                }
                else -> "退换/售后"
            }
            // This when has no else branch, so an afterSaleStatus outside the five listed values,
            // null included, shows no button in the row.
            when(data.afterSaleStatus){
                "cancel","apply"->{
                    // Both "cancel" and "apply" reopen the apply page. The Bundle carries the
                    // item, the order status and type "order", the same three keys as the
                    // refused-refund branch below.
                    HelmetCancelButton(
                        text = btnText,
                        onClick = {
                            val param = Bundle().apply {
                                putParcelable("param_parcelable", data)
                                putString("param_string",status)
                                putString("param_type","order")
                            }
                            ActivityManager.router("/Home/OrderApplyAftersales",param)
                        }
                    )
                }
                "completed"->{
                    // A completed refund opens the refund schedule page, keyed by the item id and
                    // afterSaleId as ints. Any other afterType opens the after-sale detail page
                    // through jumpToDtl instead.
                    if(data.afterType == "refunds"){
                        HelmetCancelButton(
                            text = "退款成功",
                            onClick = {
                                val param = Bundle().apply {
                                    putInt("param_id",data.id)
                                    putInt("afterSaleId",data.afterSaleId)
                                }
                                ActivityManager.router("/Home/OrderRefundSchedule",param)
                            }
                        )
                    }else{
                        HelmetCancelButton(
                            text = "售后成功",
                            onClick = {
                                jumpToDtl(data)
                            }
                        )
                    }
                }
                "processing"->{
                    // An in-progress request has no action of its own; the button only opens the
                    // after-sale detail page.
                    HelmetCancelButton(
                        text = "售后中",
                        onClick = {
                            jumpToDtl(data)
                        }
                    )
                }
                "refuse"->{
                    // A refused refund lets the user apply again under the status-based label. A
                    // refused request of any other type shows "售后拒绝" and opens the detail page.
                    if(data.afterType == "refunds"){
                        HelmetCancelButton(
                            text = btnText,
                            onClick = {
                                val param = Bundle().apply {
                                    putParcelable("param_parcelable", data)
                                    putString("param_string",status)
                                    putString("param_type","order")
                                }
                                ActivityManager.router("/Home/OrderApplyAftersales",param)
                            }
                        )
                    }else{
                        HelmetCancelButton(
                            text = "售后拒绝",
                            onClick = {
                                jumpToDtl(data)
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * Shared by the completed non-refund, processing and refused non-refund branches. Unlike the
     * apply route, it sends no order status string, only the item and type "order".
     */
    private fun jumpToDtl(data: DetailOrderItem){
        val param = Bundle().apply {
            putParcelable("param_parcelable", data)
            putString("param_type","order")
        }
        ActivityManager.router("/Home/OrderAfterSaleDetail",param)
    }

    /**
     * 地址item UI
     * */
    @Composable
    override fun AddressItemCompose(data: ShippingAddressData?, orderDetailData: OrderDetailData) {
        Row(
            modifier = Modifier.fillMaxWidth()
                .background(HelmetTheme.colors.bgCard, HelmetTheme.shapes.bgCard)
                .padding(start = 10.dp, top = 14.dp, end = 14.dp, bottom = 14.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null address leaves the card empty. With an address present, orders!! throws if
            // orderDetailData.orders is null.
            data?.run {
                NormalAddressCompose(this, orderDetailData.orders!!)
            }
        }
    }

    /**
     * 订单详情bottom UI Compose
     * */
    @Composable
    override fun BottomCompose(orderDetailData: OrderDetailData, viewModel: MyOrderDetailViewModel) {
        // The card keeps the theme's top corners but sets both bottom corners to 0dp, so the bar
        // sits flat against the screen's bottom edge.
        Row(
            modifier = Modifier.fillMaxWidth()
                .background(
                    HelmetTheme.colors.bgCard,
                    HelmetTheme.shapes.bgCard.copy(
                        bottomStart = CornerSize(0.dp),
                        bottomEnd = CornerSize(0.dp)
                    )
                )
                .padding(top = 8.dp, end = 15.dp, bottom = 8.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // If orders is null, btnStatus is null and fails the "completed" check, so only the
            // invoice and buy-again buttons appear.
            val btnStatus = orderDetailData.orders?.status
            if (btnStatus == "completed") {
                HelmetCancelButton(
                    text = "删除订单",
                    modifier = Modifier.padding(start = 10.dp),
                    onClick = { confirmDeleteOrder(orderDetailData) }
                )
            }
            checkInvoiceStatus(orderDetailData)
            // The button is always shown, but buyAgain runs only when orders is non-null. With
            // null orders, a tap does nothing.
            HelmetPositiveButton(
                text = "再次购买",
                modifier = Modifier.padding(start = 10.dp),
                onClick = {
                    orderDetailData.orders?.let {
                        viewModel.buyAgain(it.id)
                    }
                },
            )
        }
    }

    /** A completed order's invoice: the apply page for this order. */
    @Composable
    fun checkInvoiceStatus(orderDetailData: OrderDetailData) {
        // onClick receives whatever CheckInvoiceStatusAction returns for this order. That call
        // happens each time the button is composed, not when it is tapped.
        HelmetCancelButton(text = "申请发票", modifier = Modifier.padding(start = 10.dp), onClick = CheckInvoiceStatusAction(orderDetailData))
    }
}
