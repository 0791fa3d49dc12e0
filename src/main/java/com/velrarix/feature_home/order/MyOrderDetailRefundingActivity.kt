/*
 * Shows the detail screen for an order in the refunding state by replacing four composable slots
 * of BaseMyOrderDetailActivity. Each product item gets a right-aligned add-to-cart button. The
 * address card starts with a status row that opens the refund schedule route for the order's
 * refunded item, then shows the shipping address. The bottom bar holds a delete button and a
 * buy-again button.
 */
package com.velrarix.feature_home.order

import android.os.Bundle
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.velrarix.core_common.compose.HelmetCancelButton
import com.velrarix.core_common.compose.HelmetPositiveButton
import com.velrarix.core_common.compose.HelmetTextAffiliated
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_home.R
import com.velrarix.core_common.R as CoreCommonR
import com.velrarix.feature_home.order.model.DetailOrderItem
import com.velrarix.feature_home.order.model.OrderDetailData
import com.velrarix.feature_home.order.viewModel.MyOrderDetailViewModel
import com.velrarix.feature_home.shippingAddress.model.ShippingAddressData
import unnamed.HelmetTheme

/**
 * 订单模块->我的订单->详情（退款中）
 */
class MyOrderDetailRefundingActivity : BaseMyOrderDetailActivity() {
    @Composable
    override fun InitScreen() {
        // Screen setup comes entirely from the base class; this activity changes only the
        // composables overridden below.
        super.InitScreen()
    }

    @Composable
    override fun ProductItemBottomCompose(status: String, data: DetailOrderItem) {
        // Neither status nor data is read here, so every product item gets the same button
        // whatever its state.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.Top) {
            HelmetCancelButton(
                text = stringResource(R.string.add_shipping_cart)
            ) {

            }
        }
    }

    @Composable
    override fun AddressItemCompose(data: ShippingAddressData?, orderDetailData: OrderDetailData) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = HelmetTheme.colors.bgCard, shape = HelmetTheme.shapes.bgCard)
                .padding(start = 10.dp, top = 14.dp, end = 14.dp, bottom = 14.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The whole status row is clickable and opens the refund schedule route, not just the
            // arrow, with the item id and afterSaleId of the order's refunded item.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // Only the first item whose afterType equals "refunds" is used. If
                        // orderItems is null or no item matches, the click does nothing. Example:
                        // for items with afterType "none", "refunds", "refunds", the route gets
                        // the second item's id and afterSaleId.
                        orderDetailData.orderItems?.firstOrNull { it.afterType == "refunds" }?.let {
                            // Both ids go into the bundle as Int extras under the keys param_id
                            // and afterSaleId.
                            ActivityManager.router("/Home/OrderRefundSchedule", Bundle().apply { putInt("param_id", it.id); putInt("afterSaleId", it.afterSaleId) })
                        }
                    },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Image(painter = ResourceUtils.getPainter(R.drawable.order_ic_location_transport), contentDescription = "")
                // weight(1f) gives the text all the width left between the two images, so the
                // arrow stays pinned to the end of the row.
                HelmetTextAffiliated(
                    text = "快递运输｜您的订单已经进入第三方买家仓库，准备出库,请您耐心等待",
                    modifier = Modifier
                        .padding(start = 10.dp, end = 14.dp)
                        .weight(1f)
                )
                // The arrow is centred vertically, while the row aligns its other children to the
                // top.
                Image(painter = ResourceUtils.getPainter(CoreCommonR.drawable.arrow_right_more), contentDescription = "", modifier = Modifier.align(Alignment.CenterVertically))
            }
            // The address block is drawn only when data is non-null. In that case orders must also
            // be non-null, because the !! throws otherwise.
            data?.let { NormalAddressCompose(it, orderDetailData.orders!!) }
        }
    }

    @Composable
    override fun BottomCompose(orderDetailData: OrderDetailData, viewModel: MyOrderDetailViewModel) {
        // The card copies the theme shape but sets both bottom corners to 0dp, so only its top
        // corners are rounded.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = HelmetTheme.colors.bgCard,
                    shape = HelmetTheme.shapes.bgCard.copy(bottomEnd = CornerSize(0.dp), bottomStart = CornerSize(0.dp))
                )
                .padding(top = 8.dp, end = 15.dp, bottom = 8.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            HelmetCancelButton(text = "删除订单") {

            }
            // Start padding of 10dp spaces this button from the delete button, and the row's End
            // arrangement keeps both at the right edge.
            HelmetPositiveButton(text = "再次购买", modifier = Modifier.padding(start = 10.dp)) {

            }
        }
    }
}
