/*
 * Shows the detail screen of a group-booking order that failed to fill up, by overriding the
 * composable slots of BaseMyOrderDetailActivity for the address block, the group member block and
 * the bottom action bar. The address slot adds a fixed cancellation-reason line above the address
 * card. The group slot draws the leader avatar, then the joined member avatars, then one
 * placeholder for each missing member. The bottom bar offers deleting the order or starting
 * payment again through the router. The activity registers on the default EventBus in
 * onCreateBefore and unregisters in onDestroy, so a payment result posted while it is alive can
 * close it.
 */
package com.velrarix.feature_home.order

import android.os.Bundle

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.velrarix.core_common.compose.HelmetCancelButton
import com.velrarix.core_common.compose.HelmetPositiveButton
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.core_common.manager.ImageManager
import com.velrarix.core_common.pay.PayResultBean
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_home.R
import com.velrarix.feature_home.order.model.DetailOrderInfo
import com.velrarix.feature_home.order.model.OrderDetailData
import com.velrarix.feature_home.order.viewModel.MyOrderDetailViewModel
import com.velrarix.feature_home.order.viewModel.OrderType
import com.velrarix.feature_home.shippingAddress.model.ShippingAddressData

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import unnamed.HelmetTheme

/**
 * Supplies only the failed-group variants of the base detail screen's slots and the EventBus
 * lifecycle around them.
 */
class OrderGroupBookingFailedDetailActivity : BaseMyOrderDetailActivity() {
    /**
     * Unregistering pairs with the registration in onCreateBefore. Without it the default bus
     * would keep a reference to the destroyed activity and keep calling onPayFinish on it.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Receives every PayResultBean posted to the default bus while the activity is registered.
     * With no thread mode given, EventBus calls it on the posting thread. Only code 2 leaves the
     * screen open; any other code, for example 0 or 1, calls finish().
     */
    @Subscribe
    fun onPayFinish(result: PayResultBean) {
        if (result.code != 2) {
            finish()
        }
    }

    /**
     * Registration happens here, before the screen's content is built, so a payment started from
     * the bottom bar can report back through onPayFinish.
     */
    override fun onCreateBefore() {
        super.onCreateBefore()
        EventBus.getDefault().register(this)
    }

    /**
     * The reason row is always drawn. The card row below it is drawn even when data is null, and
     * then it stays an empty padded card.
     */
    @Composable
    override fun AddressItemCompose(data: ShippingAddressData?, orderDetailData: OrderDetailData) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 10.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = "取消原因：该团未能按时凑齐人数，拼团失败",
                color = HelmetTheme.colors.textContent,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(HelmetTheme.colors.bgCard, HelmetTheme.shapes.bgCard)
                .padding(start = 10.dp, end = 14.dp, top = 12.dp, bottom = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Passes orders with !!, so the address card is drawn only when data is non-null, and
            // then orderDetailData.orders must be non-null as well.
            data?.let { NormalAddressCompose(it, orderDetailData.orders!!) }
        }
    }

    /**
     * A single card: a notice row with an icon and text, then a row of member avatars laid out
     * from left to right.
     */
    @Composable
    override fun GroupBookingItemCompose(detailOrderInfo: DetailOrderInfo) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(HelmetTheme.colors.bgCard, HelmetTheme.shapes.bgCard)
                .padding(horizontal = 10.dp, vertical = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Image(
                    painter = ResourceUtils.getPainter(R.drawable.icon_group_booking_info),
                    contentDescription = "",
                    modifier = Modifier.size(16.dp)
                )
                // weight(1f) lets the notice take the rest of the row after the 16dp icon and wrap
                // instead of pushing past the card edge.
                Text(
                    text = "【未拼成】款项将原路退还",
                    modifier = Modifier
                        .padding(start = 10.dp)
                        .weight(1f),
                    color = HelmetTheme.colors.textContent,
                    fontSize = 12.sp,
                    textAlign = TextAlign.Start
                )
            }
            // The avatar count is leader, then detailOrderInfo.avatars, then differencePeople
            // placeholders. For example, 2 avatars and differencePeople 1 give four 42dp circles,
            // each after the first set 20dp apart. The row does not scroll.
            Row(
                modifier = Modifier.padding(top = 26.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Bottom
            ) {

                // The box is 10dp taller than the 42dp avatar, so the circle sits at the bottom
                // and the label laid over the top edge overhangs it.
                Box(
                    modifier = Modifier
                        .size(42.dp, 52.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    Image(
                        painter = ImageManager.loadImageDefaultPlaceholder(detailOrderInfo.groupAvatar),
                        contentDescription = "",
                        modifier = Modifier
                            .size(42.dp)
                            .clip(RoundedCornerShape(50))
                            .align(Alignment.BottomStart),
                        contentScale = ContentScale.Crop
                    )
                    // The label box is fixed to the avatar's 42dp width and drawn after the image,
                    // so it paints over the image's top part.
                    Box(
                        modifier = Modifier
                            .align(Alignment.TopStart)
                            .width(42.dp)
                            .background(
                                Color(0xFFF81400),
                                RoundedCornerShape(23.dp)
                            )
                            .padding(
                                horizontal = 8.dp,
                                vertical = 2.dp
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        androidx.compose.material3.Text(
                            text = "团长",
                            color = Color.White,
                            fontSize = 12.sp
                        )
                    }
                }
                // Each joined member gets a loaded image. The same drawable is passed for both
                // extra arguments, and it matches the drawable the placeholders below use.
                detailOrderInfo.avatars.forEach {
                    Image(
                        painter = ImageManager.loadImageDefaultPlaceholder(
                            it,
                            R.drawable.ic_group_booking_suc_why,
                            R.drawable.ic_group_booking_suc_why
                        ),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(start = 20.dp)
                            .size(42.dp)
                            .clip(RoundedCornerShape(50)),
                        contentScale = ContentScale.Crop
                    )
                }
                // repeat draws nothing when differencePeople is zero or negative, so a full or
                // overfilled count shows only real avatars.
                repeat(detailOrderInfo.differencePeople) {
                    Image(
                        painter = ResourceUtils.getPainter(R.drawable.ic_group_booking_suc_why),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(start = 20.dp)
                            .size(42.dp)
                            .clip(RoundedCornerShape(50)),
                        contentScale = ContentScale.Crop
                    )
                }
            }
        }

    }

    /**
     * Only the bottom corners of the card shape are set to zero, so the bar keeps rounded top
     * corners and sits flush at the bottom.
     */
    @Composable
    override fun BottomCompose(orderDetailData: OrderDetailData, viewModel: MyOrderDetailViewModel) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    HelmetTheme.colors.bgCard, HelmetTheme.shapes.bgCard.copy(
                        bottomStart = CornerSize(0.dp),
                        bottomEnd = CornerSize(0.dp),
                    )
                )
                .padding(top = 8.dp, end = 15.dp, bottom = 8.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically

        ) {
            // Both buttons depend on orders. When it is null the bar is an empty padded row.
            orderDetailData.orders?.let { detailOrderInfo ->
                HelmetCancelButton(text = "删除订单", modifier = Modifier.padding(start = 10.dp), onClick = { confirmDeleteOrder(orderDetailData) })
                // Starts payment again for the same order. The Bundle carries its id, amount and
                // type, the fixed origin "orderDetail" and OrderType.WAIT_ORDER's orType, and it
                // is routed to "/Home/ActivityOrderPay". The outcome returns as a PayResultBean to
                // onPayFinish.
                HelmetPositiveButton(
                    text = "再次发起",
                    modifier = Modifier.padding(start = 10.dp),
                    onClick = {
                        val bundle = Bundle()
                        bundle.putString("param_id", detailOrderInfo.id)
                        bundle.putString("param_string", detailOrderInfo.amount)
                        bundle.putString("type", detailOrderInfo.type)
                        bundle.putString("from", "orderDetail")
                        bundle.putString(
                            "param_type",
                            OrderType.WAIT_ORDER.orType
                        )
                        ActivityManager.router("/Home/ActivityOrderPay", bundle)
                    }
                )
            }
        }
    }
}
