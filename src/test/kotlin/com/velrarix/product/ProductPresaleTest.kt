package com.velrarix.product

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.feature_home.order.model.PlaceOrderData
import com.velrarix.start.StartDriver
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Buying a presale product, its deposit and then its balance: its detail page's countdown keeps Compose busy, so the
 * pages are driven with the main looper paused, its clock and Compose's frames moved on by hand and its nodes read from
 * the screen's root, with no wait for Compose to be idle.
 */
class ProductPresaleTest : ProductScreens() {
    private fun pump() {
        Snapshot.sendApplyNotifications()
        compose.mainClock.advanceTimeByFrame()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
    }

    private fun roots(v: View): List<RootForTest> = when (v) {
        is RootForTest -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)

    private fun nodes() = roots(activity.window.decorView).flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }

    private fun text(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString { it.text }

    /** Clicks the control the last node showing [label] stands in. */
    private fun tap(label: String) {
        assertTrue(label, showsBusy(label))
        var n: SemanticsNode? = nodes().last { text(it) == label }
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        n!!.config[SemanticsActions.OnClick].action!!.invoke()
        repeat(20) { pump() }
    }

    /** Taps 确认支付 and waits for the payment library's answer on screen: no WeChat here, nothing paid. */
    private fun payUnpaid() {
        ShadowToast.reset()
        tap("确认支付")
        assertTrue(StartDriver.idleUntil { pump(); ShadowToast.getLatestToast()?.view?.let { StartDriver.findByText(it, "微信未安装") } != null })
    }

    /** The payment server's notice for [orderId], then the payment library's paid answer to the pay page; the page it opens. */
    private fun paid(orderId: String, page: String): Activity {
        StartDriver.paymentNotice(backend, orderId)
        val next = started()
        assertEquals("com.velrarix.feature_home.order.$page", next.component?.className)
        assertEquals(orderId, next.getStringExtra("param_id"))
        return launch(next)
    }

    private fun showsBusy(label: String) = StartDriver.idleUntil { pump(); nodes().any { text(it) == label } }

    @Test
    fun theSeededPresaleProductIsBoughtWithItsDepositThenItsBalance() {
        backend.state.addresses += mutableMapOf("id" to 1, "consignee" to "Li Lei", "phone" to "13911112222",
            "areaName" to "Shanghai Pudong", "address" to "Century Ave 8", "isDefault" to true)
        signIn()
        shadowOf(StartDriver.app).clearNextStartedActivities()
        ActivityManager.router("/Home/ProductDetail", Bundle().apply { putString("param_id", "202") })
        launch(started())
        assertTrue(showsBusy("定金￥79.80")) // the deposit: 20% of 399.00, as the confirm page asks it
        tap("支付定金") // the presale bottom bar opens the buy drawer
        tap("Standard")
        tap("立即购买")
        val intent = started()
        assertEquals("com.velrarix.feature_home.presell.PreSellConfirmOrderActivity", intent.component?.className)
        assertEquals(2021, intent.getParcelableArrayListExtra<PlaceOrderData>("param_confirm_order")!!.single().sku.id)
        launch(intent)
        assertTrue(StartDriver.idleUntil { pump(); nodes().any { text(it).contains("79.80") } })
        tap("提交订单")
        assertTrue(StartDriver.tapDialogButton("同意下单"))
        val pay = started()
        assertEquals("com.velrarix.feature_home.order.OrderPayActivity", pay.component?.className)
        assertEquals("79.80", pay.getStringExtra("param_string"))
        launch(pay)
        payUnpaid()
        val order = backend.state.orders.single { it["type"] == "presale" }
        assertEquals("pendingPayment", order["status"])

        // the deposit's notice once the balance period has begun: the order's page asks for the balance
        backend.state.product.presale.getValue("202").beginBalance()
        paid(order["orderId"] as String, "MyOrderDetailWaitPayActivity")
        assertTrue(showsBusy("应付尾款：￥319.20"))
        tap("支付尾款")
        val balance = started()
        assertEquals("319.20", balance.getStringExtra("param_string"))
        launch(balance)
        payUnpaid()
        assertEquals("waitingBalancePayment", order["status"])
        // the balance's notice: the order waits for shipping
        paid(order["orderId"] as String, "MyOrderDetailWaitShippedActivity")
        assertTrue(showsBusy("修改订单"))
    }
}
