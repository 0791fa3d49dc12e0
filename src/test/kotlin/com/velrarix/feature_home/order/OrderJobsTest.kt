/*
 * Runs the order screens under Robolectric against one Backend that the whole class shares, so
 * each test's sign-in through OrderScreens resets the orders, cart, after-sales cases and
 * addresses first. Orders come from screens.order, which hands back the live map held in the
 * backend state. A test can therefore set a status on that map directly and then poll the same map
 * with idleUntil until a screen's request has changed it. Screens open one at a time, and started
 * or follow check the Intent that the last tap launched before that screen is built from it.
 */
package com.velrarix.feature_home.order

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import com.velrarix.backend.Backend
import com.velrarix.feature_home.order.model.ApplyInvoiceData
import org.robolectric.shadows.ShadowDialog
import com.velrarix.feature_home.order.OrderScreens.Companion.PKG
import com.velrarix.feature_home.shippingAddress.model.ShippingAddressData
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

/**
 * The order jobs from their screens, opened with the extras their callers pass, against the backend stand-in:
 * the details of each state and their actions, an action the order's state refuses, a presale balance before its
 * period, tracking, an exchange from the after-sales list (once a line), the after-sales detail (send back, confirm),
 * and the invoices.
 */
@RunWith(RobolectricTestRunner::class)
class OrderJobsTest {
    /**
     * One backend for all tests in the class, started before the first and stopped after the last;
     * its state persists between tests, so only what signIn clears is fresh.
     */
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

    /**
     * JUnit builds a new instance per test, so each test gets its own OrderScreens over the shared
     * backend and compose rule.
     */
    private val screens = OrderScreens(compose, backend)
    /**
     * A getter, so every read sees the backend's current state rather than a snapshot.
     */
    private val state get() = backend.state

    @Before
    fun signIn() = screens.signIn()

    @After
    fun close() = screens.close()

    @Test
    fun detailsOfEachStateAndCopyTheOrderNumber(): Unit = with(screens) {
        // Each row is a status set on a fresh order, the detail Activity for that status, and an
        // action label that page must show.
        val pages = listOf(
            Triple("pendingPayment", "MyOrderDetailWaitPayActivity", "去支付"),
            Triple("pendingShipment", "MyOrderDetailWaitShippedActivity", "修改订单"),
            Triple("shipped", "MyOrderDetailWaitDeliveryActivity", "确认收货"),
            Triple("completed", "MyOrderDetailCompleteActivity", "申请发票"),
            Triple("canceled", "MyOrderDetailCancelActivity", "删除订单"),
        )
        // Every pass adds an order, so after the loop the last order is the canceled one, whose
        // page is still open.
        for ((status, page, action) in pages) {
            // detail closes the previous page and opens this one with the order's id as
            // "param_id".
            detail(page, order(status))
            assertTrue("$page: ${texts()}", shows("Growth Helmet Pro"))
            assertTrue("$page: ${texts()}", shows(action))
            assertTrue("$page: ${texts()}", shows("Li Lei"))
        }
        // Tapping the order-number row copies the open page's number, which is the canceled
        // order's sn, the last in state.orders.
        tap("订单编号：")
        val clip = StartDriver.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip text is compared to that sn; a missing clip becomes the string "null" and
        // fails.
        assertEquals(state.orders.last()["sn"], clip.primaryClip?.getItemAt(0)?.text.toString())
    }

    @Test
    fun cancelDeleteReceiveAndBuyAgain(): Unit = with(screens) {
        val toPay = order("pendingPayment")
        detail("MyOrderDetailWaitPayActivity", toPay)
        tap("取消订单")
        assertTrue(StartDriver.tapDialogButton("取消订单"))
        // toPay is the backend's own map, so this waits until the cancel request has rewritten its
        // status.
        assertTrue(StartDriver.idleUntil { toPay["status"] == "canceled" })

        detail("MyOrderDetailCancelActivity", toPay)
        tap("再次购买")
        // The order holds one of sku 1011 in an empty cart, so buying again leaves exactly 1.
        assertTrue(StartDriver.idleUntil { state.cart[1011] == 1 })
        assertEquals("com.velrarix.feature_home.main.MyCartActivity", started().component?.className)
        tap("删除订单")
        assertTrue(StartDriver.tapDialogButton("删除"))
        // Deletion removes the map itself from state.orders.
        assertTrue(StartDriver.idleUntil { toPay !in state.orders })

        val shipped = order("shipped")
        detail("MyOrderDetailWaitDeliveryActivity", shipped)
        tap("确认收货")
        assertTrue(StartDriver.idleUntil { shipped["status"] == "completed" })
        // Confirming receipt moves straight on to the completed-order page.
        assertEquals(PKG + "MyOrderDetailCompleteActivity", started().component?.className)
    }

    @Test
    fun aRefundCompletedOrderAddsToTheCartBuysAgainAndIsDeleted(): Unit = with(screens) {
        // The status "close" is what the refund-completed page is opened for here; qty 2 lets the
        // two actions be told apart.
        val closed = order("close", qty = 2)
        detail("MyOrderDetailRefundCompletedActivity", closed)
        tap("加入购物车")
        // Adding to the cart puts in a single unit: 0 becomes 1.
        assertTrue(StartDriver.idleUntil { state.cart[1011] == 1 })
        tap("再次购买")
        // Buying again adds the order's 2 units: 1 + 2 = 3.
        assertTrue(StartDriver.idleUntil { state.cart[1011] == 3 })
        assertEquals("com.velrarix.feature_home.main.MyCartActivity", started().component?.className)
        tap("删除订单")
        assertTrue(StartDriver.tapDialogButton("删除"))
        assertTrue(StartDriver.idleUntil { state.orders.isEmpty() })
    }

    @Test
    fun aRefundingOrdersStatusRowOpensItsRefund(): Unit = with(screens) {
        val order = order("pendingShipment")
        // Opens a refund on the order's first line while it awaits shipment, so the detail page
        // shows the refund as in progress.
        state.order.applyAfterSale(item(order)["id"] as Int, "refunds", "broken", "pendingShipment")
        detail("MyOrderDetailRefundingActivity", order)
        tap("快递运输")
        // The progress screen must receive the id of the one case just created.
        assertEquals(state.order.afterSales.single()["afterSaleId"], follow("OrderRefundScheduleActivity").intent.getIntExtra("afterSaleId", 0))
        assertTrue(texts().toString(), shows("提交申请"))
    }

    @Test
    fun anOrderStateRefusesAnActionItDoesNotAllow(): Unit = with(screens) {
        // the order was shipped while its to-pay page stayed open
        val shipped = order("pendingPayment")
        detail("MyOrderDetailWaitPayActivity", shipped)
        assertTrue(shows("取消订单"))
        // The backend changes the status behind the open page, which still offers cancelling.
        shipped["status"] = "shipped"
        tap("取消订单")
        assertTrue(StartDriver.tapDialogButton("取消订单"))
        assertTrue("toast ${lastToast()}", toast("订单当前状态不支持该操作"))
        assertEquals("shipped", shipped["status"])

        // isModify marks the order as already changed once, so a second change is refused.
        val changed = order("pendingShipment").also { it["isModify"] = true }
        detail("MyOrderDetailWaitShippedActivity", changed)
        tap("修改订单")
        assertTrue(toast("订单仅支持修改一次"))
    }

    @Test
    fun theBalanceOfAPresaleOrderWaitsForItsPeriod(): Unit = with(screens) {
        // the deposit paid a week before the product's balance period opens
        val order = order("waitingBalancePayment", sku = 2021, type = "presale")
        detail("MyOrderDetailWaitPayActivity", order)
        // The expected balance comes from sku 2021's presale data in the backend.
        assertTrue(texts().toString(), shows("应付尾款：￥319.20"))
        tap("支付尾款")
        assertTrue("toast ${lastToast()}", toast("支付尾款时间未到"))
        // A refused balance starts no payment screen.
        assertEquals(null, StartDriver.nextStarted(activity))
    }

    @Test
    fun trackAShipment(): Unit = with(screens) {
        val order = order("pendingShipment")
        // Shipping first gives the order the tracking data that the tracking screen lists.
        state.order.ship(order["orderId"] as String)
        detail("MyOrderDetailWaitDeliveryActivity", order)
        tap("查看物流")
        follow("OrderTrackingActivity")
        assertTrue(texts().toString(), shows("YT1234567890"))
        assertTrue(shows("13912345678"))
        // the courier's number in the step is marked tappable, all of it
        val step = compose.onAllNodesWithText("13912345678", substring = true).onFirst().fetchSemanticsNode()
        val text = step.config[SemanticsProperties.Text].first()
        val mobile = text.getStringAnnotations("mobile", 0, text.length).single()
        assertEquals("13912345678", text.substring(mobile.start, mobile.end))
    }

    @Test
    fun aLineGoesBackOnceAndForItsPaidAmount(): Unit = with(screens) {
        // Three units of sku 2011 in one line, and that line is what gets returned.
        order("completed", sku = 2011, qty = 3)
        open("OrderAfterSalesActivity")
        tap("申请售后")
        // The list's Intent is kept and copied for each round, since open calls setClass on the
        // Intent it is given.
        val applyIntent = started()
        // Two identical applications: the first must create the case, and the second must be
        // refused.
        repeat(2) {
            open("OrderApplyAfterSalesActivity", Intent(applyIntent))
            tap("选择类型")
            tap("换货")
            tap("选择原因")
            tap("买错")
            // the address picker's answer
            (activity as OrderApplyAfterSalesActivity).viewModel.onSelectAddress(
                ShippingAddressData(1, 10, "Li Lei", "13911112222", "Shanghai Pudong", "Century Ave 8", true))
            tap("确认提交")
            // In the second round this already holds, so the refusal is checked afterwards by the
            // toast and by the count staying at 1.
            assertTrue(StartDriver.idleUntil { state.order.afterSales.isNotEmpty() })
        }
        // the second application of the same line is refused: its quantity is already on its way back
        assertTrue(toast("该商品已申请售后"))
        assertEquals(1, state.order.afterSales.size)
        // The amount is the line's paid amount for all three units, with the reason kept as
        // picked.
        assertEquals("387.00", state.order.afterSales.single()["amount"])
        assertEquals("买错", state.order.afterSales.single()["why"])
    }

    @Test
    fun afterSalesDetailSendBackThenConfirmTheExchange(): Unit = with(screens) {
        // The case map is live backend state, so later asserts read what the screen's requests
        // wrote.
        val case = newCase("exchange")
        openCase()
        assertTrue(shows("取消换货"))
        type(0, "SF123456")
        type(1, "SF Express")
        tap("提交")
        assertTrue(StartDriver.idleUntil { case["trackingNo"] == "SF123456" })
        assertEquals("SF Express", case["deliveryCorp"])

        // The backend sends the exchanged goods back, and reopening the case loads that state so
        // receipt can be confirmed.
        state.order.resend(case["afterSaleId"] as Int)
        openCase()
        tap("确认收货")
        assertTrue(StartDriver.idleUntil { case["status"] == "completed" })
    }

    @Test
    fun afterSalesDetailCancelTakesTwoConfirmations(): Unit = with(screens) {
        val case = newCase("returns")
        openCase()
        tap("取消退货")
        // "返回" closes the question and leaves the case
        assertTrue(StartDriver.tapDialogButton("返回"))
        // The first dialog has closed and no cancel request was made.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        tap("取消退货")
        assertTrue(StartDriver.tapDialogButton("确认取消"))
        // A second dialog follows the first, and only after both does the status become "cancel".
        assertTrue(StartDriver.tapDialogButton("取消售后"))
        assertTrue(StartDriver.idleUntil { case["status"] == "cancel" })
    }

    /** An open after-sales case of [type] on a completed order. */
    private fun OrderScreens.newCase(type: String): MutableMap<String, Any?> {
        // Uses the first line of a fresh completed order, and afterSales was cleared at sign-in,
        // so single() holds.
        state.order.applyAfterSale(item(order("completed"))["id"] as Int, type, "broken", "completed")
        return state.order.afterSales.single()
    }

    /** The case's detail page, from the after-sales list's processing tab. */
    private fun OrderScreens.openCase() {
        open("OrderAfterSalesActivity")
        // The tab label also appears on the cards, so the first node, the tab, is the one tapped.
        tap("处理中", first = true)
        tap("查看进度")
        follow("OrderAfterSaleDetailActivity")
    }

    @Test
    fun applyForAnInvoiceThenFollowIt(): Unit = with(screens) {
        val order = order("completed")
        // the completed order's page hands the order to the application form, as the list does
        detail("MyOrderDetailCompleteActivity", order)
        tap("申请发票")
        // The form gets the order through the parcelable extra, whose orderId must match.
        assertEquals(order["orderId"], started().getParcelableExtra<ApplyInvoiceData>("param_parcelable")?.orderId)
        open("MyOrderActivity")
        tap("申请发票")
        follow("OrderApplyInvoicesActivity")
        // Picks the first node carrying the paper-invoice label, then chooses the electronic type
        // and confirms it.
        tap("纸质发票", first = true)
        tap("电子发票")
        tap("确定")
        // Text fields are filled in on-screen order: name, email, phone.
        type(0, "Li Lei")
        type(1, "lilei@example.com")
        type(2, "13911112222")
        tap("提交申请")
        // The backend records the invoice on the order map once the form is submitted.
        assertTrue(StartDriver.idleUntil { order["invoice"] != null })

        open("MyOrderActivity")
        tap("查看发票")
        follow("OrderInvoicingScheduleActivity")
        assertTrue(shows("开票中"))
        assertTrue(shows("Li Lei"))
        tap("重新申请") // the schedule hands the order back to the application form
        // Reapplying passes the same order id to the form, just as the list and detail page do.
        assertEquals(order["orderId"], started().getParcelableExtra<ApplyInvoiceData>("param_parcelable")?.orderId)
    }
}
