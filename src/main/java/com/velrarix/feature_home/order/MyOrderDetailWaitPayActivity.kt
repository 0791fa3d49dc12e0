/*
 * Renders the detail screen for an order that still awaits payment, supplying the header, address
 * card and bottom bar that BaseMyOrderDetailActivity asks for. The header picks a label and an
 * amount from the order's status and type. When expireDate is set, it also shows either the
 * balance-payment start time or a per-second countdown. Presale orders also get a progress strip
 * with its own pay button. Every pay button packs the order id, the amount and an OrderType code
 * into a Bundle and routes to "/Home/ActivityOrderPay". The activity registers with EventBus in
 * onCreateBefore and unregisters in onDestroy, closing itself on pay results and posting "cancel"
 * after cancelling an order.
 */
package com.velrarix.feature_home.order

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.example.common_tools.dialog.NormalCenterDialog
import com.example.common_tools.utils.ResourcesUtils
import com.example.common_tools.utils.ToastUtils
import com.velrarix.core_common.compose.HelmetCancelButton
import com.velrarix.core_common.compose.HelmetNormalButton
import com.velrarix.core_common.compose.HelmetPositiveButton
import com.velrarix.core_common.compose.ImageTextPieceCompose
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.core_common.manager.DialogManager
import com.velrarix.core_common.pay.PayResultBean
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.core_common.utils.TimeUtils
import com.velrarix.feature_home.R
import com.velrarix.feature_home.order.model.DetailOrderInfo
import com.velrarix.feature_home.order.model.OrderDetailData
import com.velrarix.feature_home.order.viewModel.MyOrderDetailViewModel
import com.velrarix.feature_home.order.viewModel.OrderType
import com.velrarix.feature_home.shippingAddress.model.ShippingAddressData

import java.util.Timer
import java.util.TimerTask

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import unnamed.HelmetTheme

/**
 * 我的订单详情-待支付
 */
class MyOrderDetailWaitPayActivity : BaseMyOrderDetailActivity() {


    /**
     * Unregisters from EventBus, pairing with the register call in onCreateBefore, so the bus no
     * longer delivers events to this finished activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Receives PayResultBean events posted on EventBus while this activity is registered. A result
     * with any code other than 2 closes this screen, and code 2 leaves it open.
     */
    @Subscribe
    fun onPayFinish(result: PayResultBean) {
        if (result.code != 2) {
            finish()
        }
    }


    /**
     * Registers with EventBus so that onPayFinish can receive pay results from the pay screen;
     * onDestroy undoes this registration.
     */
    override fun onCreateBefore() {
        super.onCreateBefore()
        EventBus.getDefault().register(this)
    }

    /**
     * Draws the header: the amount due, an optional time line, and the presale strip for presale
     * orders. Nothing is drawn when orders is null.
     */
    @SuppressLint("UnrememberedMutableState")
    @Composable
    override fun topMsg(orderDetailData: OrderDetailData) {
        // Holds the remaining milliseconds written by the timer task. Its start value of 0 means a
        // zero countdown shows until the task's first, immediate run replaces it.
        var lastTime = rememberSaveable { mutableStateOf(0L) }
        val orders = orderDetailData.orders
        if (orders != null) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Row(
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    // The label is chosen by status. Balance-stage orders get the balance label,
                    // pending presale orders get the deposit label, and every other case gets the
                    // plain amount-due label.
                    val needPayText = when (orders.status) {
                        "waitingBalancePayment" -> {
                            "应付尾款"
                        }
                        "pendingPayment" -> {
                            if (orders.type == "presale") "应付定金" else "需付款"
                        }
                        else ->{
                            "需付款"
                        }
                    }
                    // The amount mirrors the label choice: balancePayment for the balance stage,
                    // depositAmount for pending presale orders, and amount otherwise.
                    val needPayPrice = when (orders.status) {
                        "waitingBalancePayment" -> {
                            orders.balancePayment
                        }
                        "pendingPayment" -> {
                            if (orders.type == "presale") orders.depositAmount else orders.amount
                        }
                        else ->{
                            orders.amount
                        }
                    }
                    Text(
                        text = needPayText + "：￥"+needPayPrice,
                        color = HelmetTheme.colors.textContent,
                        fontSize = 12.sp, fontWeight = FontWeight.SemiBold
                    )
                    // The time line appears only when expireDate is set. In the balance stage it
                    // shows when balance payment starts instead of a countdown, and it shows
                    // nothing there if balancePaymentDate is null.
                    if (orders.expireDate != null) {

                        if (orders.status == "waitingBalancePayment") {
                            if (orders.balancePaymentDate != null) {
                                val payTime =
                                    TimeUtils.formatDefaultYMDHMS(orders.balancePaymentDate!!) + "开始"
                                Text(
                                    text = payTime,
                                    color = HelmetTheme.colors.textContent,
                                    fontSize = 12.sp, fontWeight = FontWeight.SemiBold,
                                    modifier = Modifier.padding(start = 10.dp)
                                )
                            }
                        } else {
                            // The remaining time is computed from expireDate and the device clock.
                            // The effect below is keyed on Unit, so it starts once per entry into
                            // composition, and the task keeps decrementing the variable captured
                            // at that point. Later recompositions recompute delTime but do not
                            // restart the timer.
                            var delTime = orders.expireDate!! - System.currentTimeMillis()
                            DisposableEffect(Unit) {
                                val timer = Timer()
                                val task = object : TimerTask() {
                                    override fun run() {
                                        // Each tick subtracts one second before publishing, so
                                        // even the immediate first run shows one second less.
                                        // Example: an expireDate 90 s ahead gives 90000, the first
                                        // run publishes 89000, and the 89th later run reaches 0
                                        // and stops the timer.
                                        delTime -= 1000
                                        lastTime.value = delTime
                                        // Reaching zero or below ends the ticking. For an order
                                        // that has already expired, such as delTime -5000, the
                                        // first run publishes -6000 and stops at once.
                                        if (lastTime.value <= 0L) {
                                            cancel()
                                            timer.cancel()
                                        }
                                    }
                                }
                                //立即开始执行 循环间隔1s
                                timer.schedule(task, 0, 1000)
                                // Cancels both the task and the timer when the header leaves
                                // composition, so the Timer's thread stops writing to lastTime
                                // once the header is gone.
                                onDispose {
                                    task.cancel()
                                    timer.cancel()
                                }
                            }
                            // A negative remaining time hides the countdown text, while exactly 0
                            // still shows it.
                            if (lastTime.value >= 0L) {
                                val hms =
                                    "剩余：" + TimeUtils.millisecondsConvertToHMS(lastTime.value, true)
                                Text(
                                    text = hms,
                                    color = HelmetTheme.colors.textContent,
                                    fontSize = 12.sp, fontWeight = FontWeight.SemiBold,
                                    modifier = Modifier.padding(start = 10.dp)
                                )
                            }
                        }

                    }
                }
                // Only presale orders in one of these two statuses get the progress strip, each
                // with the button text for its stage.
                if (orders.type == "presale") {
                    if (orders.status == "waitingBalancePayment") {
                        preSaleStatusCompose("支付尾款",orders)
                    }
                    if (orders.status == "pendingPayment") {
                        preSaleStatusCompose("支付定金",orders)
                    }
                }
            }

        }
    }

    /**
     * Presale strip: a pay button for the current stage, above a row of three steps joined by
     * connector images. In the balance stage, while allowBalancePayment is false, the button is
     * drawn at 40% alpha and its click shows a toast instead of routing. The alpha only changes
     * the look; the click still runs.
     */
    @SuppressLint("UnusedMaterial3ScaffoldPaddingParameter")
    @Composable
    private fun preSaleStatusCompose(btName: String, info: DetailOrderInfo) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            HelmetNormalButton(
                btName,
                modifier = Modifier.defaultMinSize(minWidth = 72.dp, minHeight = 20.dp)
                    .then(
                        if (info.status == "waitingBalancePayment") {
                            if(info.allowBalancePayment){
                                Modifier.alpha(1f)
                            }else{
                                Modifier.alpha(0.4f)
                            }
                        } else {
                            Modifier.alpha(1f)
                        }
                    ),
                fontSize = 12.sp,
                contentPadding = PaddingValues(14.dp, 5.dp),
                onClick = {
                    if (info.status == "waitingBalancePayment") {
                        if(info.allowBalancePayment){
                            // The balance-payment bundle carries the id, the balance amount and
                            // the WAIT_BALANCE code. Unlike the deposit path, it has no "type"
                            // key.
                            val bundle = Bundle()
                            bundle.putString("param_id", info.id)
                            bundle.putString("from", "orderDetail")
                            bundle.putString("param_string", info.balancePayment)
                            bundle.putString("param_type", OrderType.WAIT_BALANCE.orType)
                            ActivityManager.router("/Home/ActivityOrderPay", bundle)
                        }else{
                            ToastUtils.showShort("支付尾款时间未到")
                        }
                    } else {
                        // Any status other than the balance stage is treated as the deposit stage
                        // and routes with depositAmount, the order type and the WAIT_ORDER code.
                        val bundle = Bundle()
                        bundle.putString("param_id", info.id)
                        bundle.putString("param_string", info.depositAmount)
                        bundle.putString("type", info.type)
                        bundle.putString("from", "orderDetail")
                        bundle.putString("param_type", OrderType.WAIT_ORDER.orType)
                        ActivityManager.router("/Home/ActivityOrderPay", bundle)
                    }
                },
            )

            // The step row spans the card width, with SpaceBetween spreading the three steps and
            // two connectors evenly.
            Row(
                modifier = Modifier
                    .padding(horizontal = 14.dp)
                    .background(HelmetTheme.colors.bgCard, HelmetTheme.shapes.bgCard)
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp, vertical = 10.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // The deposit step shows as done once the order is in the balance stage, whether
                // or not balance payment is allowed yet.
                val depositIcon =
                    if (info.status == "waitingBalancePayment") R.drawable.icon_presale_pay else R.drawable.icon_presale_pay_no
                ImageTextPieceCompose(
                    text = "定金已付",
                    painter = ResourceUtils.getPainter(depositIcon),
                    fontSize = 12.sp,
                    textStartPadding = 15.dp
                )

                // The first connector lights up only when the order is in the balance stage and
                // balance payment is allowed.
                Image(
                    ResourceUtils.getPainter(
                        if (info.status == "waitingBalancePayment" && info.allowBalancePayment) R.drawable.icon_presale else R.drawable.icon_presale_no
                    ), "",
                    modifier = Modifier.padding(top = 5.dp)
                )

                // The balance step uses the same two conditions as the first connector, so both
                // change together.
                val balanceIcon =
                    if (info.status == "waitingBalancePayment" &&info.allowBalancePayment) R.drawable.icon_presale_balance else R.drawable.icon_presale_balance_no
                ImageTextPieceCompose(
                    text = "待付尾款",
                    painter = ResourceUtils.getPainter(balanceIcon),
                    fontSize = 12.sp,
                    textStartPadding = 15.dp
                )

                // The second connector and the shipping step use their not-reached icons in every
                // case on this screen.
                Image(
                    ResourceUtils.getPainter(R.drawable.icon_presale_no), "",
                    modifier = Modifier.padding(top = 5.dp)
                )
                ImageTextPieceCompose(
                    text = "发货",
                    painter = ResourceUtils.getPainter(R.drawable.icon_presale_send_no),
                    fontSize = 12.sp,
                    textStartPadding = 15.dp
                )

            }

        }
    }

    /**
     * Address card. It stays an empty card when data is null; when data is present, it needs
     * orderDetailData.orders to be non-null.
     */
    @Composable
    override fun AddressItemCompose(data: ShippingAddressData?, orderDetailData: OrderDetailData) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(HelmetTheme.colors.bgCard, HelmetTheme.shapes.bgCard)
                .padding(start = 10.dp, top = 12.dp, end = 14.dp, bottom = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (data != null) {
                NormalAddressCompose(data, orderDetailData.orders!!)
            }
        }
    }


    /**
     * Bottom bar whose buttons depend on status. A balance-stage order gets only a balance pay
     * button, gated by allowBalancePayment in the same way as the presale strip. Every other
     * status gets a cancel button and a pay button.
     */
    @Composable
    override fun BottomCompose(orderDetailData: OrderDetailData, viewModel: MyOrderDetailViewModel) {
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
                .padding(top = 8.dp, bottom = 8.dp, end = 15.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Row is inline, so this return leaves BottomCompose and the bar stays empty when
            // orders is null.
            val orders = orderDetailData.orders ?: return
            if (orders.status == "waitingBalancePayment") {
                // The dimmed look and the toast follow allowBalancePayment, and the route bundle
                // matches the balance path in preSaleStatusCompose.
                HelmetPositiveButton(text = "支付尾款", modifier = Modifier
                    .padding(start = 10.dp)
                    .then(
                        if (orders.allowBalancePayment!!) {
                            Modifier.alpha(1f)
                        } else {
                            Modifier.alpha(0.4f)
                        }
                    ), onClick = {
                    if (orders.allowBalancePayment!!) {
                        val bundle = Bundle()
                        bundle.putString("param_id", orders.id)
                        bundle.putString("from", "orderDetail")
                        bundle.putString("param_string", orders.balancePayment)
                        bundle.putString("param_type", OrderType.WAIT_BALANCE.orType)
                        ActivityManager.router("/Home/ActivityOrderPay", bundle)
                    }else{
                        ToastUtils.showShort("支付尾款时间未到")
                    }
                })
            } else {
                // Cancel opens a two-button dialog. Dismissing only closes the dialog. Confirming
                // calls viewModel.cancelOrder with the order id, closes the dialog, posts "cancel"
                // on EventBus and finishes the activity, in that order.
                HelmetCancelButton(text = "取消订单", modifier = Modifier.padding(start = 10.dp), onClick = {
                    DialogManager.showNormalDoubleDialog(
                        context = this@MyOrderDetailWaitPayActivity,
                        title = "确认取消此订单吗？",
                        content = "本商品低于市场价格，好价不等人哦，确定继续操作吗？",
                        cancel = ResourcesUtils.getString(R.string.cancel_think),
                        cancelClick = { dialog: NormalCenterDialog, _: View ->
                            dialog.dismissDialog()
                        },
                        agree = "取消订单",
                        agreeClick = { dialog: NormalCenterDialog, _: View ->
                            orderDetailData.orders?.let { viewModel.cancelOrder(it.id) }
                            dialog.dismissDialog()
                            EventBus.getDefault().post("cancel")
                            finish()
                        }
                    )
                })
                // Pay button for pending orders: presale orders pay the deposit and others pay the
                // full amount. Both use the WAIT_ORDER code, matching the deposit path in
                // preSaleStatusCompose.
                HelmetPositiveButton(
                    text = if (orders.type == "presale") "支付定金" else "去支付",
                    modifier = Modifier.padding(start = 10.dp), onClick = {
                        val bundle = Bundle()
                        bundle.putString("param_id", orders.id)
                        bundle.putString("param_string", if (orders.type == "presale") orders.depositAmount else orders.amount)
                        bundle.putString("type", orders.type)
                        bundle.putString("from", "orderDetail")
                        bundle.putString("param_type", OrderType.WAIT_ORDER.orType)
                        ActivityManager.router("/Home/ActivityOrderPay", bundle)
                    }
                )
            }

        }
    }
}
