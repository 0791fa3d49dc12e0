/*
 * Builds the order-detail screen for an order whose refund is completed by overriding composable
 * hooks of BaseMyOrderDetailActivity. Each product line gets an add-to-cart button, and the
 * address card shows a fixed transport status row above the address. The bottom bar offers
 * deleting the order or buying it again. Per-item actions use the inherited viewModel, bottom-bar
 * actions use the viewModel passed in, and deletion uses the inherited confirmDeleteOrder.
 */
package com.velrarix.feature_home.order

import androidx.compose.foundation.Image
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.velrarix.core_common.compose.HelmetCancelButton
import com.velrarix.core_common.compose.HelmetPositiveButton
import com.velrarix.core_common.compose.HelmetTextAffiliated
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_home.R
import com.velrarix.feature_home.order.model.DetailOrderItem
import com.velrarix.feature_home.order.model.OrderDetailData
import com.velrarix.feature_home.order.viewModel.MyOrderDetailViewModel
import com.velrarix.feature_home.shippingAddress.model.ShippingAddressData
import unnamed.HelmetTheme

/**
 *     desc   : 我的订单详情 退款成功订单
 */
class MyOrderDetailRefundCompletedActivity: BaseMyOrderDetailActivity() {
    /**
     * Adds nothing to the base screen; what differs for this order state is in the overrides
     * below.
     */
    @Composable
    override fun InitScreen() {
        super.InitScreen()
    }

    @Composable
    override fun ProductItemBottomCompose(status: String, data: DetailOrderItem) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            HelmetCancelButton(text = stringResource(R.string.add_shipping_cart)) {
                // Adds this line item's SKU to the cart; the status argument does not change what
                // is shown.
                viewModel.addCart(data.skuId)
            }
        }
    }

    @Composable
    override fun AddressItemCompose(data: ShippingAddressData?, orderDetailData: OrderDetailData) {
        // 地址信息
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    shape = HelmetTheme.shapes.bgCard,
                    color = HelmetTheme.colors.bgCard
                )
                .padding(top = 14.dp, bottom = 14.dp, start = 10.dp, end = 14.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // 订单状态
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Status row: an icon, then text that takes the remaining width through
                // weight(1f), then a trailing arrow centred vertically.
                Image(
                    painter = ResourceUtils.getPainter(R.drawable.order_ic_location_transport),
                    contentDescription = ""
                )
                // TODO: 待确认
                HelmetTextAffiliated(
                    text = "快递运输｜您的订单已经进入第三方买家仓库，准备出库,请您耐心等待",
                    modifier = Modifier
                        .padding(start = 10.dp, end = 14.dp)
                        .weight(1f)
                )
                Image(
                    painter = ResourceUtils.getPainter(com.velrarix.core_common.R.drawable.arrow_right_more),
                    contentDescription = "",
                    modifier = Modifier.align(Alignment.CenterVertically)
                )
            }
            // Without a shipping address only the status row is drawn. With one, orders must be
            // non-null because it is force-unwrapped and would throw otherwise.
            if (data != null) {
                NormalAddressCompose(data, orderDetailData.orders!!)
            }
        }
    }

    @Composable
    override fun BottomCompose(orderDetailData: OrderDetailData, viewModel: MyOrderDetailViewModel) {
        // The bar keeps the card's top corners, but copying the shape with zero-size bottom
        // corners makes the bottom ones square; the buttons sit at the end.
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
                .padding(top = 10.dp, end = 15.dp, bottom = 10.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            HelmetCancelButton(
                text = "删除订单",
            ) {
                // Deletion is handed to confirmDeleteOrder with the whole order detail, not just
                // the order id.
                confirmDeleteOrder(orderDetailData)
            }

            HelmetPositiveButton(
                text = "再次购买", modifier = Modifier.padding(start = 10.dp)
            ) {
                // Buy-again needs the order id, so when orders is null the tap does nothing.
                orderDetailData.orders?.apply { viewModel.buyAgain(this.id) }
            }
        }
    }
}
