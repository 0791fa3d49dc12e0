package com.velrarix.feature_home.order

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performTextInput
import com.google.gson.JsonParser
import com.velrarix.backend.Backend
import com.velrarix.core_common.pay.PayReceiver
import com.velrarix.core_common.pay.PayResultBean
import com.velrarix.feature_home.order.model.PlaceOrderData
import com.velrarix.feature_home.product.model.Sku
import com.velrarix.feature_home.shippingAddress.model.ShippingAddressData
import com.velrarix.feature_home.order.OrderScreens.Companion.PKG
import com.velrarix.start.StartDriver
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The order jobs from their screens, opened with the extras their callers pass, against the backend stand-in:
 * confirm and pay (unpaid), the order list, the details of each state and their actions.
 */
@RunWith(RobolectricTestRunner::class)
class OrderJobsTest {
    companion object {
        val backend = Backend()

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            StartDriver.startBackend(backend)
            // The price check is the cart's (home tabs' routes); this stands in for it with the same request and answer.
            backend.get("/marketing/shop/order/calculate") { req ->
                val amount = JsonParser.parseString(req.param("skuList")).asJsonArray.sumOf { line ->
                    val sku = line.asJsonObject["sku"].asInt
                    backend.state.products.first { it.skuId == sku }.price.toDouble() * line.asJsonObject["qty"].asInt
                }
                mapOf("amount" to "%.2f".format(amount), "price" to "%.2f".format(amount), "freight" to "0.00")
            }
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private val screens = OrderScreens(compose, backend)
    private val state get() = backend.state

    @Before
    fun signIn() = screens.signIn()

    @After
    fun close() = screens.close()

    @Test
    fun confirmTheCartAndPayLeavesTheOrderUnpaid(): Unit = with(screens) {
        state.cart[1011] = 2
        state.cart[2011] = 1
        val lines = arrayListOf(PlaceOrderData("101", "Growth Helmet Pro", Sku(1011, price = "2999.00"), 2),
            PlaceOrderData("201", "Scalp Serum", Sku(2011, price = "129.00"), 1))
        open("ConfirmOrderActivity", Intent().putParcelableArrayListExtra("param_confirm_order", lines).putExtra("buyType", "cart"))
        assertTrue(texts().toString(), shows("6127.00"))

        tap(activity.getString(com.velrarix.feature_home.R.string.click_add_address))
        val picker = started()
        assertEquals("com.velrarix.feature_home.shippingAddress.MyShippingAddressActivity", picker.component?.className)
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
            Intent().putExtra("param_address", ShippingAddressData(1, 10, "Li Lei", "13911112222", "Shanghai Pudong", "Century Ave 8", true)))
        assertTrue(shows("Li Lei"))
        tap("提交订单")
        follow("OrderPayActivity")
        tap("确认支付")

        assertTrue(StartDriver.idleUntil { state.orders.isNotEmpty() })
        val order = state.orders.single()
        assertEquals("pendingPayment", order["status"])
        assertEquals("6127.00", order["amount"])
        assertTrue("the cart lines became the order", state.cart.isEmpty())
        assertTrue("the screen says the payment failed: ${lastToast()}", toast("微信未安装"))
        assertFalse(activity.isFinishing)
    }

    @Test
    fun theUnpaidOrderMovesOnOnlyWithAPaidBroadcast(): Unit = with(screens) {
        state.cart[2021] = 1
        open("ConfirmOrderActivity", Intent().putParcelableArrayListExtra("param_confirm_order",
            arrayListOf(PlaceOrderData("202", "Massage Comb", Sku(2021, price = "399.00"), 1))).putExtra("buyType", "cart"))
        assertTrue(texts().toString(), shows("399.00"))
        tap(activity.getString(com.velrarix.feature_home.R.string.click_add_address))
        shadowOf(activity).receiveResult(started(), Activity.RESULT_OK,
            Intent().putExtra("param_address", ShippingAddressData(1, 10, "Li Lei", "13911112222", "Shanghai Pudong", "Century Ave 8", true)))
        tap("提交订单")
        follow("OrderPayActivity")
        tap("确认支付")
        assertTrue("orders ${state.orders}, toast ${lastToast()}", toast("微信未安装"))
        val order = state.orders.single()
        assertEquals("pendingPayment", order["status"])
        assertFalse(activity.isFinishing)

        // the payment server's notice, then the payment library's answer
        state.order.paid(order["orderId"] as String)
        StartDriver.app.sendBroadcast(PayReceiver.intent.setPackage(StartDriver.app.packageName)
            .putExtra(PayReceiver.KEY_RESPONSE, PayResultBean(PayResultBean.TYPE_WEIXIN, PayResultBean.CODE_OK, order["orderId"] as String, null)))
        assertTrue(StartDriver.idleUntil { activity.isFinishing })
        val next = follow("MyOrderDetailWaitShippedActivity")
        assertEquals(order["orderId"], next.intent.getStringExtra("param_id"))
        assertTrue(shows("Massage Comb"))
        assertTrue(shows("修改订单"))
    }

    @Test
    fun orderListByStatusWithSearchAndLoadMore(): Unit = with(screens) {
        repeat(11) { order("canceled") }
        val serum = order("completed", sku = 2011)
        open("MyOrderActivity")
        assertTrue(texts().toString(), shows(serum["sn"] as String))
        val oldest = state.orders.first()["sn"] as String
        compose.onAllNodes(hasScrollToIndexAction()).onFirst().performScrollToIndex(10)
        assertTrue("load more", shows(oldest))

        compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput("Serum")
        compose.onAllNodes(hasSetTextAction()).onFirst().performImeAction()
        assertTrue(StartDriver.idleUntil { compose.waitForIdle(); texts().count { it.startsWith("订单编号") } == 1 })

        tap("已完成", first = true)
        tap("订单编号：${serum["sn"]}")
        assertEquals(PKG + "MyOrderDetailCompleteActivity", started().component?.className)
    }

    @Test
    fun detailsOfEachStateAndCopyTheOrderNumber(): Unit = with(screens) {
        val pages = listOf(
            Triple("pendingPayment", "MyOrderDetailWaitPayActivity", "去支付"),
            Triple("pendingShipment", "MyOrderDetailWaitShippedActivity", "修改订单"),
            Triple("shipped", "MyOrderDetailWaitDeliveryActivity", "确认收货"),
            Triple("completed", "MyOrderDetailCompleteActivity", "申请发票"),
            Triple("canceled", "MyOrderDetailCancelActivity", "删除订单"),
        )
        for ((status, page, action) in pages) {
            detail(page, order(status))
            assertTrue("$page: ${texts()}", shows("Growth Helmet Pro"))
            assertTrue("$page: ${texts()}", shows(action))
            assertTrue("$page: ${texts()}", shows("Li Lei"))
        }
        tap("订单编号：")
        val clip = StartDriver.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(state.orders.last()["sn"], clip.primaryClip?.getItemAt(0)?.text.toString())
    }

    @Test
    fun cancelDeleteReceiveAndBuyAgain(): Unit = with(screens) {
        val toPay = order("pendingPayment")
        detail("MyOrderDetailWaitPayActivity", toPay)
        tap("取消订单")
        assertTrue(StartDriver.tapDialogButton("取消订单"))
        assertTrue(StartDriver.idleUntil { toPay["status"] == "canceled" })

        detail("MyOrderDetailCancelActivity", toPay)
        tap("再次购买")
        assertTrue(StartDriver.idleUntil { state.cart[1011] == 1 })
        assertEquals("com.velrarix.feature_home.main.MyCartActivity", started().component?.className)
        tap("删除订单")
        assertTrue(StartDriver.tapDialogButton("删除"))
        assertTrue(StartDriver.idleUntil { toPay !in state.orders })

        val shipped = order("shipped")
        detail("MyOrderDetailWaitDeliveryActivity", shipped)
        tap("确认收货")
        assertTrue(StartDriver.idleUntil { shipped["status"] == "completed" })
        assertEquals(PKG + "MyOrderDetailCompleteActivity", started().component?.className)
    }

    @Test
    fun anOrderStateRefusesAnActionItDoesNotAllow(): Unit = with(screens) {
        // the order was shipped while its to-pay page stayed open
        val shipped = order("pendingPayment")
        detail("MyOrderDetailWaitPayActivity", shipped)
        assertTrue(shows("取消订单"))
        shipped["status"] = "shipped"
        tap("取消订单")
        assertTrue(StartDriver.tapDialogButton("取消订单"))
        assertTrue("toast ${lastToast()}", toast("订单当前状态不支持该操作"))
        assertEquals("shipped", shipped["status"])

        val changed = order("pendingShipment").also { it["isModify"] = true }
        detail("MyOrderDetailWaitShippedActivity", changed)
        tap("修改订单")
        assertTrue(toast("订单仅支持修改一次"))
    }
}
