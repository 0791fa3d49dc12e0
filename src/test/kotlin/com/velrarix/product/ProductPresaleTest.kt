package com.velrarix.product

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

/**
 * Buying a presale product: its detail page's countdown keeps Compose busy, so the page is driven with the main
 * looper paused, its clock and Compose's frames moved on by hand and its nodes read from the screen's root, with no
 * wait for Compose to be idle.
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
        assertTrue(label, StartDriver.idleUntil { pump(); nodes().any { text(it) == label } })
        var n: SemanticsNode? = nodes().last { text(it) == label }
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        n!!.config[SemanticsActions.OnClick].action!!.invoke()
        repeat(20) { pump() }
    }

    @Test
    fun theSeededPresaleProductIsBoughtWithItsDepositUpToThePayPage() {
        backend.state.addresses += mutableMapOf("id" to 1, "consignee" to "Li Lei", "phone" to "13911112222",
            "areaName" to "Shanghai Pudong", "address" to "Century Ave 8", "isDefault" to true)
        signIn()
        shadowOf(StartDriver.app).clearNextStartedActivities()
        ActivityManager.router("/Home/ProductDetail", Bundle().apply { putString("param_id", "202") })
        launch(started())
        tap("支付定金") // the presale bottom bar opens the buy drawer
        tap("Standard")
        tap("立即购买")
        val intent = started()
        assertEquals("com.velrarix.feature_home.presell.PreSellConfirmOrderActivity", intent.component?.className)
        assertEquals(2021, intent.getParcelableArrayListExtra<PlaceOrderData>("param_confirm_order")!!.single().sku.id)
        launch(intent)
        assertTrue(StartDriver.idleUntil { pump(); nodes().any { text(it).contains("79.80") } }) // the deposit: 20% of 399.00
        tap("提交订单")
        assertTrue(StartDriver.tapDialogButton("同意下单"))
        val pay = started()
        assertEquals("com.velrarix.feature_home.order.OrderPayActivity", pay.component?.className)
        assertEquals("79.80", pay.getStringExtra("param_string"))
        launch(pay)
        tap("确认支付")
        assertTrue(StartDriver.idleUntil { pump(); backend.state.orders.any { it["type"] == "presale" && it["status"] == "pendingPayment" } })
    }
}
