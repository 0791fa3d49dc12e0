/*
 * Builds the awaiting-shipment version of the order detail screen by overriding three composable
 * hooks of BaseMyOrderDetailActivity: a refund button under each product, the shipping address
 * card and a bottom action bar. Every button builds a Bundle whose first key is "param_id" and
 * passes it with a route path to ActivityManager.router. The refund-progress jump is shared
 * through one private helper. The product button depends on each item's afterSaleStatus string,
 * and the bottom button depends on the order's isModify flag.
 */
package com.velrarix.feature_home.order

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.example.common_tools.utils.ToastUtils
import com.velrarix.core_common.compose.HelmetCancelButton
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.feature_home.order.model.DetailOrderItem
import com.velrarix.feature_home.order.model.OrderDetailData
import com.velrarix.feature_home.order.viewModel.MyOrderDetailViewModel
import com.velrarix.feature_home.shippingAddress.model.ShippingAddressData
import unnamed.HelmetTheme

/**
 * #说明   待发货订单详情
 */
class MyOrderDetailWaitShippedActivity : BaseMyOrderDetailActivity() {

    @Composable
    override fun ProductItemBottomCompose(status: String, data: DetailOrderItem) {
        /*
       *  退款失败：failed
                        退款拒绝：refuse
                        退款申请中：processing
                        退款已取消：cancel
                        退款已处理：completed
       * */

        Row(
            modifier = Modifier
                .padding(horizontal = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The status string picks both the label and the target route. "apply" and "cancel"
            // both open the refund application, while completed, failed, refuse and processing all
            // open the refund progress screen. Any other value matches no branch, so the row
            // renders with no button.
            when (data.afterSaleStatus) {
                "completed" -> { //退款成功   【去查看】=》【退款进度】
                    HelmetCancelButton("退款成功"){
                        jumpToDtl(data)
                    }
                }
                "apply","cancel" -> {  //【申请退款】=》【申请退款单】
                    HelmetCancelButton("申请退款"){
                        val bundle = Bundle()
                        // The refund application gets only the item id as an Int, while the
                        // progress route also gets afterSaleId.
                        bundle.putInt("param_id", data.id)
                        ActivityManager.router("/Home/OrderRefundApply", bundle)
                    }
                }
                "failed" -> { //退款失败   =》【退款进度】
                    HelmetCancelButton("退款失败", onClick = {
                        jumpToDtl(data)
                    })
                }
                "refuse" -> { //退款拒绝   =》【退款进度】
                    HelmetCancelButton("退款拒绝", onClick = {
                        jumpToDtl(data)
                    })
                }
                "processing" ->{ //去查看   =》【退款进度】
                    HelmetCancelButton("退款中", onClick = {
                        jumpToDtl(data)
                    })
                }

            }
        }

    }

    /**
     * Shared by the four progress branches. It sends both the item id and its afterSaleId, so the
     * progress screen receives the after-sale record's id as well as the item's.
     */
    private fun jumpToDtl(data: DetailOrderItem) {
        val bundle = Bundle()
        bundle.putInt("param_id", data.id)
        bundle.putInt("afterSaleId", data.afterSaleId)
        ActivityManager.router("/Home/OrderRefundSchedule", bundle)
    }

    @Composable
    override fun AddressItemCompose(data: ShippingAddressData?, orderDetailData: OrderDetailData) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = HelmetTheme.colors.bgCard, shape = HelmetTheme.shapes.bgCard)
                .padding(start = 10.dp, end = 14.dp, top = 14.dp, bottom = 14.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // With a null address the card still draws its background and padding but has no
            // content.
            if (data != null) {
                // orders is force-unwrapped, so whenever an address is present, an OrderDetailData
                // whose orders is null throws here.
                NormalAddressCompose(data, orderDetailData.orders!!, isEdit = true)
            }
        }
    }

    @Composable
    override fun BottomCompose(
        orderDetailData: OrderDetailData,
        viewModel: MyOrderDetailViewModel
    ) {
        // The bgCard shape is copied with zero bottom corners, so only the top corners of the bar
        // stay rounded.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = HelmetTheme.colors.bgCard,
                    shape = HelmetTheme.shapes.bgCard.copy(
                        bottomStart = CornerSize(0.dp),
                        bottomEnd = CornerSize(0.dp)
                    )
                )
                .padding(top = 8.dp, bottom = 8.dp, end = 15.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            /*
            * 【修改订单】:=》修改订单申请
            * */
            HelmetCancelButton("修改订单", modifier = Modifier.padding(start = 10.dp)) {
                // When orders is null the click does nothing.
                orderDetailData?.orders?.let {
                    when(it.isModify) {
                        // A true isModify means the order has already been changed once, so only a
                        // short toast is shown and no screen opens.
                        true -> ToastUtils.showShort("订单仅支持修改一次")
                        false -> {
                            val bundle = Bundle()
                            // Here "param_id" holds mOrderId as a String, while the item-level
                            // routes put an Int item id under the same key.
                            bundle.putString("param_id", mOrderId)
                            bundle.putParcelable("param_parcelable", it.orderUpdateData)
                            ActivityManager.router("/Home/OrderUpDateApply",bundle)
                        }
                    }
                }
            }
        }
    }



}
