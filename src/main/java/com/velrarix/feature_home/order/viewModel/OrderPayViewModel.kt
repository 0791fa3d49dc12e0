/*
 * Drives order payment. The setters copy the pay method, order draft or order id into the state,
 * and payCommit reads them when it runs, so they should be set first. payCommit creates or looks
 * up the order through HomeRepository and turns the returned string map into a WeChat or Alipay
 * request for PayManager. One callback then handles the outcome: it posts EventBus events, opens
 * an order detail route through jump and sets finish, depending on both the result code and the
 * order type. On destroy the PayManager receiver is unregistered.
 */
package com.velrarix.feature_home.order.viewModel

import android.os.Bundle
import androidx.core.app.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.example.common_tools.utils.LogUtils
import com.example.common_tools.utils.StringUtils
import com.example.common_tools.utils.ToastUtils
import com.velrarix.core_common.base.BaseStateViewModel
import com.velrarix.core_common.base.launch
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.core_common.manager.PayManager
import com.velrarix.core_common.pay.AlipayDto
import com.velrarix.core_common.pay.PayResultBean
import com.velrarix.core_common.pay.WxPayDto
import com.velrarix.feature_home.network.HomeRepository
import com.velrarix.feature_home.order.model.CreateOrderData
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import org.greenrobot.eventbus.EventBus

class OrderPayViewModel @Inject constructor() : BaseStateViewModel<OrderPayUiState>() {
    /**
     * Field injection; payCommit reads this inside the coroutine, so calling payCommit before
     * injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var repository: HomeRepository
    override val _uiState = MutableStateFlow(OrderPayUiState())

    /**
     * Expects WX_PAY or ALIPAY, because payCommit picks its payment branch from this value; with
     * any other string the repository call still runs but no payment is started.
     */
    fun onPayMethodChange(payMethod: String) {
        update(data.copy(payMethod = payMethod))
    }

    fun initData(createOrderData: CreateOrderData?) {
        update(data.copy(createOrderData = createOrderData))
    }

    fun initOrderId(oId: String?) {
        update(data.copy(orderId = oId))
    }

    /**
     * Splits milliseconds into whole minutes and leftover seconds. For example, 125000 gives m = 2
     * and s = 5; each is passed to addZeroForNum with length 2 and the two are joined with a
     * colon.
     */
    private fun updateCountDown(remainingTime: Long) {
        val m: Long = remainingTime / 60000L
        val s: Long = remainingTime % 60000L / 1000L
        update(
            data.copy(
                countDown = StringUtils.addZeroForNum(m.toString(), 2) + ":" +
                        StringUtils.addZeroForNum(s.toString(), 2)
            )
        )
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            PayManager.unRegisterReceiver()
        }
    }

    fun payCommit(
        context: ComponentActivity,
        orderPayType: OrderType?,
        type: String?,
        from: String?,
        buyType: String?
    ) {
        launch {
            // A null order type ends the coroutine before any network call.
            val orderType = orderPayType ?: return@launch
            var data: CreateOrderData? = null
            // Only new orders and pre-orders need the draft, and a missing draft stops here.
            // paymentMethod is written onto the same object the state holds, not onto a copy.
            if (orderType == OrderType.NORMAL_ORDER || orderPayType == OrderType.PRE_ORDER) {
                data = this@OrderPayViewModel.data.createOrderData ?: return@launch
                data.paymentMethod = this@OrderPayViewModel.data.payMethod
            }

            // Each branch returns payment parameters as a string map. The !! calls hold because
            // the draft check above already returned for these two types when the draft was null.
            var map: Map<String, String> = when (orderType) {
                OrderType.NORMAL_ORDER -> {
                    // A buyType of "cart" selects the cart endpoint; any other value, including
                    // null, uses the single order endpoint.
                    if (buyType == "cart") {
                        repository.createOrderByCart(data!!)
                    } else {
                        repository.createOrder(data!!)
                    }

                }

                OrderType.PRE_ORDER -> repository.createPreOrder(data!!)
                OrderType.WAIT_ORDER -> {
                    // Existing orders are paid by id; if no id is stored, nothing is requested.
                    val orderId = this@OrderPayViewModel.data.orderId ?: return@launch
                    repository.waitPayment(orderId, this@OrderPayViewModel.data.payMethod)
                }

                OrderType.WAIT_BALANCE -> {
                    val orderId = this@OrderPayViewModel.data.orderId ?: return@launch
                    repository.payBalance(orderId, this@OrderPayViewModel.data.payMethod)
                }
            }
            // Built before payment starts and handed to PayManager together with the request,
            // which calls it with the payment result.
            val result: (PayResultBean) -> Unit = {
                LogUtils.i("支付结果：payCommit $it")
                when (it.code) {
                    // Code 0 first posts a plain "pay" string event; the order type then decides
                    // the route, the bean event and finish.
                    0 -> {
                        EventBus.getDefault().post("pay")
                        when (orderType) {
                            // Only callers from orderDetail are routed and get the bean event: a
                            // "presale" type goes to the wait-pay detail, and any other type goes
                            // to wait-shipped. finish is set either way.
                            OrderType.WAIT_ORDER -> {
                                //待付款进来的
                                if (from == "orderDetail") {
                                    //订单详情进来的
                                    if (type == "presale") {
                                        //预售的返回
                                        jump("/Home/MyOrderDetailWaitPay", it.orderId)
                                    } else {
                                        jump("/Home/MyOrderDetailWaitShipped", it.orderId)
                                    }
                                    EventBus.getDefault().post(it)
                                }
                                finish.postValue(true)
                            }

                            OrderType.PRE_ORDER -> {
                                jump("/Home/MyOrderDetailWaitPay", it.orderId)

                                finish.postValue(true)
                                EventBus.getDefault().post(it)
                            }

                            OrderType.NORMAL_ORDER -> {
                                jump("/Home/MyOrderDetailWaitShipped", it.orderId)

                                finish.postValue(true)
                                EventBus.getDefault().post(it)
                            }

                            // Same as WAIT_ORDER but without the presale split: an orderDetail
                            // caller always goes to wait-shipped.
                            OrderType.WAIT_BALANCE -> {
                                if (from == "orderDetail") {
                                    jump("/Home/MyOrderDetailWaitShipped", it.orderId)

                                    EventBus.getDefault().post(it)
                                }
                                finish.postValue(true)
                            }

                            else -> {}
                        }
                    }

                    // Code 1: new orders and pre-orders open the wait-pay detail with the returned
                    // order id and close; existing orders only close.
                    1 -> {
                        when (orderType) {
                            OrderType.NORMAL_ORDER, OrderType.PRE_ORDER -> {
                                jump("/Home/MyOrderDetailWaitPay", it.orderId)

                                finish.postValue(true)
                                EventBus.getDefault().post(it)
                            }

                            OrderType.WAIT_BALANCE, OrderType.WAIT_ORDER -> {
                                finish.postValue(true)
                            }

                            else -> {}
                        }
                    }

                    // Code 2 posts the bean and toasts a non-empty message but leaves finish
                    // untouched. Any other code does nothing.
                    2 -> {
                        EventBus.getDefault().post(it)
                        if (!it.msg.isNullOrEmpty()) {
                            ToastUtils.showFailToast(it.msg)
                        }
                    }
                }


            }
            when (this@OrderPayViewModel.data.payMethod) {
                OrderPayUiState.PAY_METHOD_WEIXIN -> {

                    // Missing keys become empty strings instead of failing, so a partial map still
                    // reaches PayManager.
                    val appid = map["appid"] ?: ""
                    val orderId = map["orderId"] ?: ""
                    val noncestr = map["noncestr"] ?: ""
                    val packageValue = map["packageValue"] ?: ""
                    val partnerid = map["partnerid"] ?: ""
                    val prepayid = map["prepayid"] ?: ""
                    val sign = map["sign"] ?: ""
                    val timestamp = map["timestamp"] ?: ""
                    PayManager.payWeixin(
                        context,
                        WxPayDto(
                            appid,
                            noncestr,
                            orderId,
                            packageValue,
                            partnerid,
                            prepayid,
                            sign,
                            timestamp
                        ),
                        result
                    )
                }

                // Alipay takes the msg, code, data and orderId entries of the same map.
                OrderPayUiState.PAY_METHOD_ALIPAY -> {
                    PayManager.payAlipay(
                        context,
                        AlipayDto(
                            map["msg"] ?: "",
                            map["code"] ?: "",
                            map["data"] ?: "",
                            map["orderId"] ?: ""
                        ), result
                    )
                }
            }
        }
    }

    /**
     * Puts the order id under the key "param_id" and hands the route and bundle to
     * ActivityManager.router.
     */
    fun jump(route: String, orderId: String) {
        val bundle = Bundle()
        bundle.putString("param_id", orderId)
        ActivityManager.router(route, bundle)
    }
}
