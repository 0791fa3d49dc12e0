/*
 * Renders the detail screen of a group-booking order that is still under way, filling in three
 * compose hooks of BaseMyOrderDetailActivity: the address row, the group-booking card and the
 * bottom action bar. The card's countdown is driven by a java.util.Timer that ticks once a second.
 * Each tick writes the remaining milliseconds into saveable Compose state, and that write
 * recomposes the text. Tapping the card or the invite button routes to "/Home/GroupBookingSuc"
 * with an order id and type 1. Confirming a cancel asks the view model to cancel, posts "cancel"
 * on EventBus and finishes the activity.
 */
package com.velrarix.feature_home.order

import com.example.common_tools.dialog.NormalCenterDialog
import android.os.Bundle
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.common_tools.utils.ResourcesUtils
import com.velrarix.core_common.compose.HelmetCancelButton
import com.velrarix.core_common.compose.HelmetPositiveButton
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.core_common.manager.DialogManager
import com.velrarix.core_common.manager.ImageManager
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.core_common.utils.TimeUtils
import com.velrarix.feature_home.R
import com.velrarix.feature_home.order.model.DetailOrderInfo
import com.velrarix.feature_home.order.model.OrderDetailData
import com.velrarix.feature_home.order.viewModel.MyOrderDetailViewModel
import com.velrarix.feature_home.shippingAddress.model.ShippingAddressData
import org.greenrobot.eventbus.EventBus
import java.util.Timer
import java.util.TimerTask
import unnamed.HelmetTheme

class OrderGroupBookingUnderWayActivity : BaseMyOrderDetailActivity() {
    @Composable
    override fun AddressItemCompose(
        data: ShippingAddressData?,
        orderDetailData: OrderDetailData
    ) {
        // The row keeps its card background and padding even when no address is given, so the card
        // still shows, just empty.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    HelmetTheme.colors.bgCard,
                    HelmetTheme.shapes.bgCard
                )
                .padding(start = 10.dp, top = 12.dp, end = 14.dp, bottom = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Whenever an address is present, orders must be non-null, because it is unwrapped
            // with !! before being passed on.
            data?.let {
                NormalAddressCompose(
                    it,
                    orderDetailData.orders!!
                )
            }
        }
    }

    //倒计时
    @Composable
    private fun timeDownCompose(
        endDate: Long?,
        differPeople: Int = 1, //还差几个人拼团
        modifier: Modifier = Modifier,
    ) {
        // Starts at 0 and survives configuration changes. Until the first tick runs, the text
        // shows the 0 value formatted by TimeUtils.
        var lastTime by rememberSaveable { mutableStateOf(0L)}
        endDate?.let {
            // Recomputed on every recomposition, but the timer task keeps the copy from the
            // composition in which the effect started. Only that copy is counted down.
            var delTime = it-System.currentTimeMillis()
            // Keyed on Unit, so the timer starts once when this composable enters composition. A
            // later change to endDate does not restart it.
            DisposableEffect(Unit) {
                val timer = Timer()

                // Example: an endDate 5000 ms ahead gives delTime 5000. The first run fires at
                // once and gives 4000, then 3000, 2000 and 1000. The run that reaches 0 stops the
                // timer.
                val timerTask = object : TimerTask() {
                    override fun run() {
                        delTime -= 1000
                        lastTime = delTime
                        // If endDate has already passed, delTime is negative on the first run. The
                        // timer then stops after a single tick and leaves a negative lastTime.
                        if (lastTime <= 0) {
                            cancel()
                            timer.cancel()
                        }
                    }
                }
                // 启动定时器
                timer.schedule(timerTask, 0, 1000)

                // Cancels both the task and the timer when the composable leaves composition, so
                // the timer thread does not keep running. Cancelling an already cancelled Timer or
                // TimerTask does nothing.
                onDispose {
                    timerTask.cancel()
                    timer.cancel()
                }
            }
            // Three spans in one Text: the prefix with the missing-people count, the remaining
            // time in the primary colour, and the closing word.
            val annotatedString = buildAnnotatedString {
                withStyle(
                    style = SpanStyle(
                        color = HelmetTheme.colors.textContent,
                        fontSize = 12.sp
                    )
                ) {
                    append("还差${differPeople}人拼团成功，剩余")
                }
                withStyle(
                    style = SpanStyle(
                        color = HelmetTheme.colors.textPrimary,
                        fontSize = 12.sp
                    )
                ) {
                    // A negative lastTime shows a fixed all-zero string. Exactly 0 still goes
                    // through TimeUtils.
                    append("${if (lastTime >= 0) TimeUtils.millisecondsConvertToHMS(lastTime, true) else "00时00分00秒"}")
                }
                withStyle(
                    style = SpanStyle(
                        color = HelmetTheme.colors.textContent,
                        fontSize = 12.sp
                    )
                ) {
                    append("结束")
                }
            }

            Text(
                text = annotatedString,
                modifier = modifier
            )
        } ?: run {
            // With no endDate, an empty Text takes the same modifier. Its weight still pushes the
            // arrow icon to the row's end.
            Text(
                text = "",
                modifier = modifier
            )
        }
    }

    @Composable
    override fun GroupBookingItemCompose(detailOrderInfo: DetailOrderInfo) {
        Column(
            modifier = Modifier
                .padding(top = 10.dp)
                .fillMaxWidth()
                .background(
                    HelmetTheme.colors.bgCard,
                    HelmetTheme.shapes.bgCard
                )
                .padding(horizontal = 10.dp, vertical = 20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The whole top row is the tap target. It routes with detailOrderInfo.id, while the
            // invite button below uses the order's id.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        Bundle().run {
                            putString("param_id", detailOrderInfo.id)
                            putInt("param_type", 1) //邀请好友在进行中的订单
                            ActivityManager.router(
                                "/Home/GroupBookingSuc",
                                this
                            )
                        }
                    },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Image(
                    painter = ResourceUtils.getPainter(R.drawable.icon_group_booking_info),
                    contentDescription = "",
                    modifier = Modifier.size(16.dp)
                )
                // weight(1f) gives the countdown all the width the two 16dp icons leave, which
                // keeps the arrow at the far end.
                timeDownCompose(
                    endDate = detailOrderInfo.expireDate,
                    differPeople = detailOrderInfo.differencePeople,
                    modifier = Modifier
                        .padding(start = 10.dp)
                        .weight(1f)
                )
                Image(
                    painter = ResourceUtils.getPainter(R.drawable.ic_group_booking_arrow),
                    contentDescription = "",
                    modifier = Modifier.size(16.dp)
                )
            }
            // Avatars line up along their bottoms, so the leader's taller 52dp box does not push
            // the other 42dp circles down.
            Row(
                modifier = Modifier.padding(top = 14.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Bottom
            ) {
                // The box is 10dp taller than the avatar: the circle sits at the bottom and the
                // red badge is drawn at the top.
                Box(
                    modifier = Modifier.size(42.dp,52.dp),
                    contentAlignment = Alignment.TopStart
                ){
                    Image(
                        painter = ImageManager.loadImageDefaultPlaceholder(detailOrderInfo.groupAvatar),
                        contentDescription = "",
                        modifier = Modifier
                            .size(42.dp)
                            .clip(CircleShape)
                            .align(Alignment.BottomStart),
                        contentScale = ContentScale.Crop
                    )
                    // The badge is drawn after the avatar, so it paints over the avatar wherever
                    // the two overlap.
                    Box(
                        modifier = Modifier
                            .align(alignment = Alignment.TopStart)
                            .width(42.dp)
                            .background(Color(0xFFF81400),
                                shape = RoundedCornerShape(23.dp))
                            .padding(horizontal = 8.dp, vertical = 2.dp),
                        contentAlignment = Alignment.Center
                    ){
                        Text(
                            text = "团长",
                            color = Color.White,
                            fontSize = 12.sp
                        )
                    }
                }
                // One circle per member who has already joined, 20dp apart. The same drawable is
                // passed for both extra arguments of the image loader.
                detailOrderInfo.avatars.forEach {
                    Image(painter = ImageManager.loadImageDefaultPlaceholder(
                            it,
                            R.drawable.ic_group_booking_suc_why,
                            R.drawable.ic_group_booking_suc_why
                    ),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(start = 20.dp)
                            .size(42.dp)
                            .clip(CircleShape),
                        contentScale = ContentScale.Crop
                    )
                }
                // One placeholder circle per missing member, so the group's full size shows.
                // Example: two joined and differencePeople 3 give the leader plus five circles. A
                // value of 0 or less draws none, because the range is empty.
                for (i in 0 until detailOrderInfo.differencePeople) {
                    Image(
                        painter = ResourceUtils.getPainter(R.drawable.ic_group_booking_suc_why),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(start = 20.dp)
                            .size(42.dp)
                            .clip(CircleShape),
                        contentScale = ContentScale.Crop
                    )
                }
            }
        }
    }

    @Composable
    override fun BottomCompose(
        orderDetailData: OrderDetailData,
        viewModel: MyOrderDetailViewModel
    ) {
        // Only the top corners are rounded, since both bottom corners are set to 0dp.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    HelmetTheme.colors.bgCard,
                    HelmetTheme.shapes.bgCard.copy(
                        bottomStart = CornerSize(0.dp),
                        bottomEnd = CornerSize(0.dp)
                    )
                )
                .padding(top = 8.dp, end = 15.dp, bottom = 8.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Opens a confirmation dialog rather than cancelling at once. Its cancel button only
            // dismisses the dialog.
            HelmetCancelButton(
                text = "取消订单",
                modifier = Modifier.padding(start = 10.dp),
                onClick = {
                    DialogManager.showNormalDoubleDialog(
                        this@OrderGroupBookingUnderWayActivity,
                        title = "确认取消此订单吗？",
                        content = "本商品低于市场价格，好价不等人哦，确定继续操作吗？",
                        cancel = ResourcesUtils.getString(R.string.cancel_think),
                        cancelClick = { dialog: NormalCenterDialog, _ ->
                            dialog.dismissDialog()
                        },
                        agree = "取消订单",
                        agreeClick = { dialog: NormalCenterDialog, _ ->
                            orderDetailData.orders?.let {
                                // The cancel request is sent only when orders is present.
                                // Dismissing the dialog, posting "cancel" and finish() then run
                                // straight after, whether or not a request was sent, and without
                                // waiting for any result.
                                viewModel.cancelOrder(it.id)
                            }
                            dialog.dismissDialog()
                            EventBus.getDefault().post("cancel")
                            finish()
                        }
                    )
                }
            )
            HelmetPositiveButton(
                text = "邀请好友",
                modifier = Modifier.padding(start = 10.dp),
                onClick = {
                    Bundle().run {
                        // Falls back to an empty id when the order data has no orders.
                        putString(
                            "param_id",
                            orderDetailData.orders?.id ?: ""
                        )
                        putInt("param_type", 1) //邀请好友在进行中的订单
                        ActivityManager.router(
                            "/Home/GroupBookingSuc",
                            this
                        )
                    }
                }
            )
        }
    }
}
