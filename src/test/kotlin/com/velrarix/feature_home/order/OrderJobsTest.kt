package com.velrarix.feature_home.order

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.velrarix.backend.Backend
import com.velrarix.feature_home.order.OrderScreens.Companion.PKG
import com.velrarix.feature_home.shippingAddress.model.ShippingAddressData
import com.velrarix.start.StartDriver
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The order jobs from their screens, opened with the extras their callers pass, against the backend stand-in:
 * the details of each state and their actions, an action the order's state refuses, tracking, an exchange from the
 * after-sales list (once a line), the after-sales detail (send back, confirm), and the invoices.
 */
@RunWith(RobolectricTestRunner::class)
class OrderJobsTest {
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

    private val screens = OrderScreens(compose, backend)
    private val state get() = backend.state

    @Before
    fun signIn() = screens.signIn()

    @After
    fun close() = screens.close()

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

    @Test
    fun trackAShipment(): Unit = with(screens) {
        val order = order("pendingShipment")
        state.order.ship(order["orderId"] as String)
        detail("MyOrderDetailWaitDeliveryActivity", order)
        tap("查看物流")
        follow("OrderTrackingActivity")
        assertTrue(texts().toString(), shows("YT1234567890"))
        assertTrue(shows("13912345678"))
    }

    @Test
    fun aLineGoesBackOnceAndForItsPaidAmount(): Unit = with(screens) {
        order("completed", sku = 2011, qty = 3)
        open("OrderAfterSalesActivity")
        tap("申请售后")
        val applyIntent = started()
        repeat(2) {
            open("OrderApplyAfterSalesActivity", Intent(applyIntent))
            tap("选择类型")
            tap("换货")
            tap("选择原因")
            tap("换货")
            // the address picker's answer
            (activity as OrderApplyAfterSalesActivity).viewModel.onSelectAddress(
                ShippingAddressData(1, 10, "Li Lei", "13911112222", "Shanghai Pudong", "Century Ave 8", true))
            tap("确认提交")
            assertTrue(StartDriver.idleUntil { state.order.afterSales.isNotEmpty() })
        }
        // the second application of the same line is refused: its quantity is already on its way back
        assertTrue(toast("该商品已申请售后"))
        assertEquals(1, state.order.afterSales.size)
        assertEquals("387.00", state.order.afterSales.single()["amount"])
    }

    @Test
    fun afterSalesDetailSendBackThenConfirmTheExchange(): Unit = with(screens) {
        val order = order("completed")
        state.order.applyAfterSale(item(order)["id"] as Int, "exchange", "broken", "completed")
        val case = state.order.afterSales.single()
        open("OrderAfterSalesActivity")
        tap("处理中", first = true)
        tap("查看进度")
        follow("OrderAfterSaleDetailActivity")
        assertTrue(shows("取消换货"))
        type(0, "SF123456")
        type(1, "SF Express")
        tap("提交")
        assertTrue(StartDriver.idleUntil { case["trackingNo"] == "SF123456" })
        assertEquals("SF Express", case["deliveryCorp"])

        state.order.resend(case["afterSaleId"] as Int)
        open("OrderAfterSalesActivity")
        tap("处理中", first = true)
        tap("查看进度")
        follow("OrderAfterSaleDetailActivity")
        tap("确认收货")
        assertTrue(StartDriver.idleUntil { case["status"] == "completed" })
    }

    @Test
    fun applyForAnInvoiceThenFollowIt(): Unit = with(screens) {
        val order = order("completed")
        open("MyOrderActivity")
        tap("申请发票")
        follow("OrderApplyInvoicesActivity")
        tap("纸质发票", first = true)
        tap("电子发票")
        tap("确定")
        type(0, "Li Lei")
        type(1, "lilei@example.com")
        type(2, "13911112222")
        tap("提交申请")
        assertTrue(StartDriver.idleUntil { order["invoice"] != null })

        open("MyOrderActivity")
        tap("查看发票")
        follow("OrderInvoicingScheduleActivity")
        assertTrue(shows("开票中"))
        assertTrue(shows("Li Lei"))
    }
}
