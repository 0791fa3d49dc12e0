package com.velrarix.feature_home.order

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import com.alibaba.android.arouter.launcher.ARouter
import com.velrarix.backend.Backend
import com.velrarix.backend.Request
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.core_common.cache.UserCache
import com.velrarix.start.StartDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/**
 * Drives the order screens one at a time, as the program opens them: each from the Intent its caller started (with
 * the caller's extras), the screen before it closed; the member signed in, with one address on the backend.
 */
class OrderScreens(private val compose: ComposeTestRule, val backend: Backend) {
    private var controller: ActivityController<out Activity>? = null
    val activity: Activity get() = controller!!.get()
    val state get() = backend.state

    fun signIn() {
        StartDriver.assumeStartChainInBuild()
        com.blankj.utilcode.util.Utils.init(StartDriver.app)
        // The routes, as the splash starts them once the consent is given (ARouter keeps the Application it was
        // started with; each test's is new). The other SDKs of that step stay off: the order screens use none.
        runCatching { ARouter.getInstance().destroy() }
        ActivityManager.init(StartDriver.app)
        UserCache.saveToken("token-${state.phone}")
        state.orders.clear()
        state.cart.clear()
        state.order.afterSales.clear()
        state.addresses.clear()
        state.addresses += mutableMapOf("id" to 1, "maxReceiverCount" to 10, "consignee" to "Li Lei", "phone" to "13911112222",
            "areaName" to "Shanghai Pudong", "address" to "Century Ave 8", "isDefault" to true)
    }

    /** Closes the screen as the system would (its view models let go of what they registered). */
    fun close() {
        controller?.let { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        controller = null
    }

    fun open(name: String, intent: Intent = Intent()): Activity {
        close()
        val cls = StartDriver.classOrNull(PKG + name) ?: StartDriver.classOrNull(name)!!
        controller = Robolectric.buildActivity(cls, intent.setClass(StartDriver.app, cls)).setup()
        return activity
    }

    /** The screen the last tap started: its class, then (with [open]) the screen itself, built from that Intent. */
    fun started(): Intent = StartDriver.waitForStarted(activity) ?: throw AssertionError("nothing started: ${texts()}")

    /** Opens the screen the last tap started, [expected]: this package's by its simple name, another's by its full name. */
    fun follow(expected: String): Activity {
        val intent = started()
        assertEquals(expected, intent.component?.className?.removePrefix(PKG))
        return open(expected, intent)
    }

    fun texts() = StartDriver.texts(compose, activity)

    fun shows(text: String) = StartDriver.idleUntil {
        compose.waitForIdle()
        texts().any { it.contains(text) }
    }

    /** Taps the last node showing [text] (the first with [first], e.g. a tab before a card's state). */
    fun tap(text: String, first: Boolean = false) {
        assertTrue("no \"$text\" in ${texts()}", shows(text))
        // the clickable that carries the text (a button, a row, a card), by its click action: on screen or not
        val nodes = compose.onAllNodesWithText(text, substring = true)
        val node = if (first) nodes.onFirst() else nodes.onLast()
        if (SemanticsActions.OnClick in node.fetchSemanticsNode().config) node.performSemanticsAction(SemanticsActions.OnClick)
        else node.performClick()
        compose.waitForIdle()
    }

    fun type(index: Int, text: String) = compose.onAllNodes(hasSetTextAction())[index].performTextReplacement(text)

    /** Whether a toast (plain, or the app's own view toasts) says [text]. */
    fun toast(text: String) = StartDriver.idleUntil {
        ShadowToast.getTextOfLatestToast() == text ||
            ShadowToast.getLatestToast()?.view?.let { StartDriver.findByText(it, text) } != null
    }

    fun lastToast(): String? = ShadowToast.getTextOfLatestToast()?.ifEmpty { null }
        ?: ShadowToast.getLatestToast()?.view?.let { v -> (v.findViewById<android.widget.TextView>(com.example.common_tools.R.id.tv_toast))?.text?.toString() }

    /** An order of [qty] × [sku] (of [type]) to the member's address, moved to [status] as the shop would. */
    fun order(status: String, sku: Int = 1011, qty: Int = 1, type: String = "general"): MutableMap<String, Any?> {
        state.order.create(listOf(sku to qty), 1, Request("GET", "", emptyMap(), ""), type)
        return state.orders.last().also { it["status"] = status }
    }

    fun detail(page: String, order: Map<String, Any?>) = open(page, Intent().putExtra("param_id", order["orderId"] as String))

    @Suppress("UNCHECKED_CAST")
    fun item(order: Map<String, Any?>) = (order["items"] as List<MutableMap<String, Any?>>).first()

    companion object {
        const val PKG = "com.velrarix.feature_home.order."
    }
}
