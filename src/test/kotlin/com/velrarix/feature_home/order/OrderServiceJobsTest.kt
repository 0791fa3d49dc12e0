package com.velrarix.feature_home.order

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import com.velrarix.backend.Backend
import com.velrarix.backend.Request
import com.velrarix.core_common.base.BaseApp
import com.velrarix.core_common.cache.UserCache
import com.velrarix.feature_home.shippingAddress.model.ShippingAddressData
import com.velrarix.feature_home.order.OrderScreens.Companion.PKG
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * After the order is placed: the address change, tracking, refund, return or exchange with evidence, the after-sales
 * list, detail and progress, and the invoices, each from the screen its caller opens with the caller's extras.
 */
@RunWith(RobolectricTestRunner::class)
class OrderServiceJobsTest {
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
        assertTrue(StartDriver.idleUntil { activity.isFinishing })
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
    fun refundBeforeShippingThenFollowAndCancelIt(): Unit = with(screens) {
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
        assertEquals("不想要了", case["why"])
        assertEquals("processing", item(order)["afterSaleStatus"])

        detail("MyOrderDetailWaitShippedActivity", order)
        tap("退款中")
        follow("OrderRefundScheduleActivity")
        tap("取消退款")
        assertTrue(StartDriver.tapDialogButton(activity.getString(com.velrarix.core_common.R.string.confirm)))
        assertTrue(StartDriver.idleUntil { case["status"] == "cancel" })
    }

    @Test
    fun returnWithEvidenceFromTheAfterSalesList(): Unit = with(screens) {
        val order = order("shipped", sku = 2011, qty = 2)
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
        assertEquals(listOf(photo.name), state.uploads)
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
