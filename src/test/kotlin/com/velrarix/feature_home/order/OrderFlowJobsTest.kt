package com.velrarix.feature_home.order

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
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
import java.io.File

/**
 * One JVM a job class (surefire starts each class in its own): a screen of one job left open in a class's JVM kept the
 * next job's Compose from idling. Each class starts the backend stand-in once and signs the member in before each test.
 */
abstract class OrderJobClass {
    companion object {
        val backend = Backend()

        @BeforeClass
        @JvmStatic
        fun startBackend() = StartDriver.startBackend(backend)

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    protected val screens = OrderScreens(compose, backend)
    protected val state get() = backend.state

    @Before
    fun signIn() = screens.signIn()

    @After
    fun close() = screens.close()
}

/** The order list by status (a failed group order opens the group-order page), and a refund before shipping. */
@RunWith(RobolectricTestRunner::class)
class OrderFlowJobsTest : OrderJobClass() {
    @Test
    fun orderListByStatus(): Unit = with(screens) {
        order("canceled")
        val serum = order("completed", sku = 2011)
        open("MyOrderActivity")
        assertTrue(texts().toString(), shows(serum["sn"] as String))
        tap("已完成", first = true)
        tap("订单编号：${serum["sn"]}")
        assertEquals(PKG + "MyOrderDetailCompleteActivity", started().component?.className)
    }

    @Test
    fun aFailedGroupOrderOpensItsGroupPage(): Unit = with(screens) {
        val group = order("failed").also { it["type"] = "group" }
        open("MyOrderActivity")
        tap("订单编号：${group["sn"]}")
        follow("OrderGroupBookingFailedDetailActivity")
        assertTrue(texts().toString(), shows("拼团失败"))
        assertTrue(shows("再次发起"))
    }

    @Test
    fun refundBeforeShipping(): Unit = with(screens) {
        val order = order("pendingShipment")
        detail("MyOrderDetailWaitShippedActivity", order)
        tap("申请退款")
        follow("OrderRefundApplyActivity")
        tap("请选择退款原因")
        tap("确认")
        type(0, "Li Lei")
        type(1, "13911112222")
        tap("申请退款")
        assertTrue(StartDriver.idleUntil { state.order.afterSales.isNotEmpty() })
        val case = state.order.afterSales.single()
        assertEquals("refunds", case["afterType"])
        assertEquals("processing", item(order)["afterSaleStatus"])
    }
}

/** The cart's lines confirmed, the order made through /order/cartBuy, and paid: unpaid here. */
@RunWith(RobolectricTestRunner::class)
class ConfirmAndPayJobTest : OrderJobClass() {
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
        // the payment answers unpaid: the pay page stays, the order waits for payment
        assertFalse(StartDriver.idleUntil(2_000) { activity.isFinishing })
        assertEquals("pendingPayment", order["status"])
    }
}

/** The address of an unshipped order changed, once. */
@RunWith(RobolectricTestRunner::class)
class AddressChangeJobTest : OrderJobClass() {
    @Test
    fun changeTheAddressOfAnUnshippedOrder(): Unit = with(screens) {
        val order = order("pendingShipment")
        detail("MyOrderDetailWaitShippedActivity", order)
        tap("修改订单")
        follow("OrderUpdateActivity")
        assertTrue(shows("订单仅支持修改一次"))
        type(0, "Han Meimei")
        type(2, "Nanjing Rd 1")
        tap("确认修改")
        assertTrue(StartDriver.idleUntil { order["isModify"] == true })
        assertEquals("Han Meimei", order["consignee"])
        assertEquals("Nanjing Rd 1", order["address"])
    }
}

/** A return from the after-sales list with a photo uploaded. */
@RunWith(RobolectricTestRunner::class)
class ReturnWithPhotosJobTest : OrderJobClass() {
    @Test
    fun returnWithPhotosFromTheAfterSalesList(): Unit = with(screens) {
        order("shipped", sku = 2011, qty = 2)
        open("OrderAfterSalesActivity")
        assertTrue(shows("Scalp Serum"))
        tap("申请售后")
        val apply = follow("OrderApplyAfterSalesActivity") as OrderApplyAfterSalesActivity
        tap("选择类型")
        tap("退款退货")
        tap("选择原因")
        tap("退款退货")
        type(0, "The seal was broken")
        // what the picture picker hands on: the chosen file, uploaded
        val photo = File.createTempFile("evidence", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        apply.viewModel.upLoadFile(photo)
        assertTrue(shows("1/3"))
        tap("确认提交")
        assertTrue(StartDriver.idleUntil { state.order.afterSales.isNotEmpty() })
        val case = state.order.afterSales.single()
        assertEquals("returns", case["afterType"])
        assertEquals("258.00", case["amount"])
        assertTrue(case["video"].toString(), case["video"].toString().contains(photo.name))
    }
}

/** The confirm page's invoice form starts from the member's default invoice title (the user area's titles). */
@RunWith(RobolectricTestRunner::class)
class DefaultInvoiceJobTest : OrderJobClass() {
    @Test
    fun theDefaultInvoiceTitleFillsTheForm(): Unit = with(screens) {
        state.user.invoices += mutableMapOf("id" to 1, "memberId" to state.user.current.id, "isDefault" to true,
            "invoiceType" to "ORDINARY", "invoiceTitleType" to "PERSONAL", "invoiceTitle" to "Velrarix Lab", "email" to "lab@example.com")
        state.cart[1011] = 1
        open("ConfirmOrderActivity", Intent().putParcelableArrayListExtra("param_confirm_order",
            arrayListOf(PlaceOrderData("101", "Growth Helmet Pro", Sku(1011, price = "2999.00"), 1))).putExtra("buyType", "cart"))
        assertTrue(texts().toString(), shows("2999.00"))
        tap("不开发票", first = true)
        // "no invoice" takes up the default title's fields; "goods details" then shows the form
        tap("不开发票")
        tap("商品明细")
        assertTrue(texts().toString(), shows("收票人邮箱"))
        assertTrue(compose.onAllNodes(hasText("lab@example.com")).fetchSemanticsNodes().isNotEmpty())
    }
}

/** An unpaid order moves on only with the payment's own paid answer (a test's broadcast to PayReceiver). */
@RunWith(RobolectricTestRunner::class)
class PaidBroadcastJobTest : OrderJobClass() {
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
        assertTrue(StartDriver.idleUntil { state.orders.isNotEmpty() })
        val order = state.orders.single()
        assertFalse(StartDriver.idleUntil(2_000) { activity.isFinishing })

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
}
