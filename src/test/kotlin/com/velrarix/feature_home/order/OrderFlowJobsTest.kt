package com.velrarix.feature_home.order

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performSemanticsAction
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performScrollToIndex
import com.velrarix.core_common.cache.UserCache
import com.velrarix.core_common.manager.ActivityManager
import java.time.Duration
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.velrarix.backend.Backend
import com.velrarix.feature_home.order.model.PlaceOrderData
import com.velrarix.feature_home.product.model.Sku
import com.velrarix.feature_home.shippingAddress.model.ShippingAddressData
import com.velrarix.feature_home.order.OrderScreens.Companion.PKG
import com.velrarix.feature_home.R
import com.velrarix.home.HomeDriver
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
    fun searchTheListAndLoadItsNextPage(): Unit = with(screens) {
        val serum = order("completed", sku = 2011)
        val helmets = List(20) { order("completed") }
        val label = { o: Map<String, Any?> -> "订单编号：${o["sn"]}" }
        open("MyOrderActivity")
        assertTrue(shows(label(helmets.last())))
        // the oldest order comes with the second page of 20, once the list is scrolled to its end
        val list = compose.onAllNodes(hasScrollToIndexAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange))[0]
        assertTrue(StartDriver.idleUntil { list.performScrollToIndex(20); compose.waitForIdle(); label(serum) in texts() })
        type(0, "Serum")
        compose.onAllNodes(hasSetTextAction())[0].performImeAction()
        assertTrue(StartDriver.idleUntil { compose.waitForIdle(); texts().let { label(serum) in it && label(helmets.last()) !in it } })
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

        // its progress, from the order's page, where the refund can be withdrawn
        detail("MyOrderDetailWaitShippedActivity", order)
        tap("退款中")
        follow("OrderRefundScheduleActivity")
        assertTrue(texts().toString(), shows("提交申请"))
        // its composition does not settle under the question: the question is answered with no idle wait
        compose.onAllNodesWithText("取消退款").onLast().performSemanticsAction(SemanticsActions.OnClick)
        assertTrue(StartDriver.tapDialogButton("确定"))
        assertTrue(StartDriver.idleUntil { case["status"] == "cancel" })

        // its notice, in the message centre's Logistics, opens the withdrawn case's progress
        open("com.velrarix.feature_home.notify.NotifyLogisticsActivity", Intent().putExtra("param_id", 3L))
        tap("Refund cancelled")
        assertEquals(case["afterSaleId"], follow("OrderRefundScheduleActivity").intent.getIntExtra("afterSaleId", 0))
        assertTrue(texts().toString(), shows("提交申请"))
        assertFalse(texts().contains("取消退款"))
    }

    @Test
    fun theReturnedScheduleByItsRoute(): Unit = with(screens) {
        ActivityManager.router(ActivityManager.ACTIVITY_ORDER_RETURNED_SCHEDULE)
        open("OrderReturnedScheduleActivity", shadowOf(StartDriver.app).nextStartedActivity)
        assertTrue(texts().toString(), shows("退货申请中"))
        assertTrue(shows("1/2"))
        // the overview's titles stand in a row, each after the one before it
        val titles = listOf("退货申请中", "商家收到货", "银行处理", "已到账")
            .map { compose.onNode(hasText(it, substring = false)).fetchSemanticsNode().boundsInRoot }
        titles.zipWithNext().forEach { (a, b) -> assertTrue("$a then $b", b.left >= a.right) }
    }
}

/** From 首页: an order bought from the cart, paid (the payment server's notice) and shipped; the message icon's count, then its notice in the centre's Logistics opens the shipped order. */
@RunWith(RobolectricTestRunner::class)
class OrderNoticesJobTest : OrderJobClass() {
    @Test
    fun theShippedOrdersNoticeOpensItsDetail(): Unit = with(screens) {
        HomeDriver.signIn(backend)
        UserCache.setApplyedLocalPermission(true) // the location prompt answered at an earlier start
        state.cart[2021] = 1
        open(StartDriver.MAIN)
        tap(activity.getString(R.string.navigation_shop_cart))
        assertTrue(shows(state.products.first { it.skuId == 2021 }.name)) // the line loaded (a select-all before it selects nothing)
        tap(activity.getString(R.string.order_select_all))
        tap(activity.getString(R.string.go_settlement))
        follow("ConfirmOrderActivity")
        tap("提交订单")
        follow("OrderPayActivity")
        tap("确认支付")
        assertTrue(toast("微信未安装")) // the payment library's answer: nothing paid here
        val id = state.orders.single()["orderId"] as String
        state.order.paid(id)
        state.order.ship(id)

        open(StartDriver.MAIN)
        val unread = state.unreadMessages.toString() // the seeds' and the order's three
        assertTrue(StartDriver.idleUntil { compose.waitForIdle(); unread in texts() })
        HomeDriver.tap(compose, unread)
        follow("com.velrarix.feature_home.message.MyMessageActivity")
        tap("Logistics")
        follow("com.velrarix.feature_home.notify.NotifyLogisticsActivity")
        tap("Order shipped")
        assertEquals(id, follow("MyOrderDetailWaitDeliveryActivity").intent.getStringExtra("param_id"))
        assertTrue(texts().toString(), shows("确认收货"))
    }
}

/** The cart's lines confirmed to a picked address, the order made through /order/cartBuy, and paid: unpaid here. */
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

        // another saved address picked in place of the default one
        state.addresses += mutableMapOf("id" to 2, "consignee" to "Han Meimei", "phone" to "13933334444", "areaName" to "Beijing", "address" to "Nanjing Rd 1", "isDefault" to false)
        tap("Li Lei")
        val picker = started()
        assertEquals("com.velrarix.feature_home.shippingAddress.MyShippingAddressActivity", picker.component?.className)
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
            Intent().putExtra("param_address", ShippingAddressData(2, 10, "Han Meimei", "13933334444", "Beijing", "Nanjing Rd 1", false)))
        assertTrue(shows("Han Meimei"))
        tap("提交订单")
        follow("OrderPayActivity")
        tap("确认支付")

        assertTrue(StartDriver.idleUntil { state.orders.isNotEmpty() })
        val order = state.orders.single()
        assertEquals("pendingPayment", order["status"])
        assertEquals("6127.00", order["amount"])
        assertEquals("Han Meimei", order["consignee"])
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
        tap("其他")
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
        assertEquals("其他", case["why"])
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
        assertTrue(shows("Li Lei")) // the default address
        tap("提交订单")
        follow("OrderPayActivity")
        tap("确认支付")
        assertTrue(StartDriver.idleUntil { state.orders.isNotEmpty() })
        val order = state.orders.single()
        assertFalse(StartDriver.idleUntil(2_000) { activity.isFinishing })

        // the payment server's notice, then the payment library's answer
        StartDriver.paymentNotice(backend, order["orderId"] as String)
        assertTrue(StartDriver.idleUntil { activity.isFinishing })
        val next = follow("MyOrderDetailWaitShippedActivity")
        assertEquals(order["orderId"], next.intent.getStringExtra("param_id"))
        assertTrue(shows("Massage Comb"))
        assertTrue(shows("修改订单"))
    }
}

/**
 * A group order still gathering members, from the order list: its page counts the group's time down each second (a
 * Timer), so Compose never idles there; the page is read and tapped with the main looper paused, without an idle wait.
 */
@RunWith(RobolectricTestRunner::class)
class GroupOrderUnderWayTest : OrderJobClass() {
    @Test
    fun aGroupInProgressCountsDownInvitesAndCancels(): Unit = with(screens) {
        val group = order("pendingShipment").also { it["type"] = "group"; it["differencePeople"] = 2 }
        open("MyOrderActivity")
        tap("订单编号：${group["sn"]}")
        val page = follow("OrderGroupBookingUnderWayActivity")
        val left = Regex("还差2人拼团成功，剩余(\\d\\d时\\d\\d分\\d\\d秒)结束")
        fun shown() = nodes(page).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }
            .firstNotNullOfOrNull { left.find(it.text)?.groupValues?.get(1) }
        var first = ""
        assertTrue(unsettled { shown()?.takeIf { it != "00时00分00秒" }?.also { first = it } != null })
        assertTrue("counts down from $first", unsettled { shown()?.let { it < first } == true })

        assertTrue(tapUnsettled(page, "邀请好友"))
        val invite = StartDriver.waitForStarted(page)!!
        assertEquals("com.velrarix.feature_home.product.GroupBookingSucActivity", invite.component?.className)
        assertEquals(group["orderId"], invite.getStringExtra("param_id"))
        assertEquals(1, invite.getIntExtra("param_type", 0))

        assertTrue(tapUnsettled(page, "取消订单"))
        assertTrue(StartDriver.tapDialogButton("取消订单"))
        assertTrue(unsettled { group["status"] == "canceled" })
        assertTrue(page.isFinishing)
    }

    /** Runs the main looper and the test's frame clock a frame at a time, with no idle wait, until [done]. */
    private fun unsettled(done: () -> Boolean) = StartDriver.idleUntil {
        compose.mainClock.advanceTimeByFrame()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        done()
    }

    /** The screen's Compose nodes (merged), read from its root's semantics. */
    private fun nodes(activity: Activity): List<SemanticsNode> {
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
        fun roots(view: View): List<SemanticsNode> = when (view) {
            is RootForTest -> all(view.semanticsOwner.rootSemanticsNode)
            is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
            else -> emptyList()
        }
        return roots(activity.window.decorView)
    }

    private fun tapUnsettled(activity: Activity, text: String) = nodes(activity).firstOrNull { n ->
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } && SemanticsActions.OnClick in n.config
    }?.config?.get(SemanticsActions.OnClick)?.action?.invoke() == true
}
