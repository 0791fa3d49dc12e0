/*
 * CartScreens holds what the three cart test classes share. Its companion keeps one Backend,
 * started before each subclass and stopped after it. Before each test it signs in, marks today as
 * signed and empties the cart; openCartTab then seeds cart lines and opens MAIN's cart tab. The
 * cart is a map from SKU to quantity in backend.state.cart. To go from one screen to the next, the
 * tests read the Intent a screen started and launch it with HomeDriver. CartTest covers quantity
 * limits, clearing and MyCartActivity; CartTabTest covers changing, selecting, collecting,
 * deleting and settling; CartSettleTest carries a default address through to payment.
 */
package com.velrarix.home

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import com.velrarix.backend.Backend
import com.velrarix.feature_home.R
import com.velrarix.start.StartDriver
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The cart: MainActivity's ShopCart tab and MyCartActivity (/Home/ActivityMyCart), against the backend's cart. Each test class runs in a JVM of its own, and a test that taps a tab stands first in its class: from a JVM's second test on, a tab tap leaves Compose never idle. */
abstract class CartScreens {
    companion object {
        /**
         * One instance for every subclass, since it sits in the abstract class's companion.
         */
        val backend = Backend()

        @BeforeClass
        @JvmStatic
        fun startBackend() = StartDriver.startBackend(backend)

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()

        const val CONFIRM = "com.velrarix.feature_home.order.ConfirmOrderActivity"
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    protected lateinit var activity: Activity
    /**
     * A getter, so each read is the live map in backend.state.
     */
    protected val cart get() = backend.state.cart

    /**
     * Closes every screen HomeDriver opened, after each test.
     */
    @After
    fun close() = HomeDriver.closeAll()

    @Before
    fun signedIn() {
        StartDriver.assumeStartChainInBuild()
        HomeDriver.signIn(backend)
        backend.state.signedToday = true
        // Emptied so that each test's lines come only from its own seeding.
        cart.clear()
    }

    /**
     * Each pair is SKU to quantity, written before MAIN launches. The test then waits for the last
     * pair's product name; for example, openCartTab(2031 to 8, 2011 to 1) waits for 2011's name.
     * An empty vararg makes last() throw, and an unknown SKU fails the !!.
     */
    protected fun openCartTab(vararg lines: Pair<Int, Int>) {
        lines.forEach { (sku, quantity) -> cart[sku] = quantity }
        activity = HomeDriver.launch(StartDriver.MAIN)
        // Waits for home content before tapping the tab.
        assertTrue(HomeDriver.shows(compose, activity, "毛发百科"))
        HomeDriver.tap(compose, activity.getString(R.string.navigation_shop_cart))
        assertTrue(HomeDriver.shows(compose, activity, backend.state.product(lines.last().first)!!.name))
    }

    /** The swiped-in buttons of a cart line (收藏, 删除) of line [index]. */
    protected fun swipeButton(text: String, index: Int) {
        // The button is fired through its OnClick semantics action, so no swipe gesture is made
        // first.
        compose.onAllNodesWithText(text)[index].performSemanticsAction(SemanticsActions.OnClick)
        HomeDriver.settle(compose)
    }
}

@RunWith(RobolectricTestRunner::class)
class CartTest : CartScreens() {
    @Test
    fun quantityStaysWithinOneAndTheStockAndClearEmptiesTheCart() {
        openCartTab(2031 to 8, 2011 to 1) // 2031 has 8 in stock

        HomeDriver.tap(compose, "+")
        assertTrue(StartDriver.idleUntil { HomeDriver.toast() == "商品库存不足" })
        // The second minus in the unmerged tree. Its toast shows that it belongs to a line at
        // quantity 1, which may not go lower.
        compose.onAllNodesWithText("-", useUnmergedTree = true)[1].performSemanticsAction(SemanticsActions.OnClick)
        assertTrue(StartDriver.idleUntil { HomeDriver.toast() == "商品数量不能少于1" })
        // Both refusals left the quantities unchanged.
        assertEquals(mapOf(2031 to 8, 2011 to 1), cart.toMap())

        HomeDriver.tap(compose, "清空")
        assertTrue(StartDriver.tapDialogButton("确定"))
        assertTrue(StartDriver.idleUntil { cart.isEmpty() })
    }

    @Test
    fun myCartShowsTheLinesAndGuessYouLike() {
        // Written straight into the cart, since MyCartActivity is launched without the tab.
        cart[1011] = 1
        activity = HomeDriver.launch("com.velrarix.feature_home.main.MyCartActivity")

        assertTrue(HomeDriver.shows(compose, activity, "Growth Helmet Pro"))
        // A second product appears under guess-you-like beside the cart line.
        assertTrue("guess you like", HomeDriver.shows(compose, activity, "Growth Helmet Lite"))
        HomeDriver.tap(compose, "+")
        assertTrue(StartDriver.idleUntil { cart[1011] == 2 })
    }
}

/** The cart tab: change, select, favourite, delete, settle. */
@RunWith(RobolectricTestRunner::class)
class CartTabTest : CartScreens() {
    @Test
    fun cartTabChangesSelectsCollectsDeletesAndSettles() {
        openCartTab(1011 to 1, 2011 to 1)

        // Counts texts that are exactly 2; comparing against the count taken before the + tap
        // shows the line's number has changed.
        fun twos() = StartDriver.texts(compose, activity).count { it == "2" }
        val before = twos()
        HomeDriver.tap(compose, "+")
        assertTrue(StartDriver.idleUntil { cart[1011] == 2 })
        // the line shows 2 once the app has the answer (a select-all before it keeps the line's old count)
        assertTrue(StartDriver.idleUntil { HomeDriver.settle(compose, 100); twos() > before })
        HomeDriver.tap(compose, activity.getString(R.string.order_select_all))
        // 6127.00 is the total with 1011 at 2 and 2011 at 1. After 2011 is deleted it falls to
        // 5998.00, so 2011's line accounted for 129.00.
        assertTrue(HomeDriver.shows(compose, activity, "6127.00"))

        swipeButton("收藏", 0)
        // The first line's collect is recorded as 101 in the backend's collected list.
        assertTrue(StartDriver.idleUntil { "101" in backend.state.collected })
        // Index 1 is the 2011 line, the one whose removal the next assertion waits for.
        swipeButton("删除", 1)
        assertTrue(StartDriver.idleUntil { 2011 !in cart })
        assertTrue(HomeDriver.shows(compose, activity, "5998.00"))

        HomeDriver.tap(compose, activity.getString(R.string.go_settlement))
        // Only the remaining line, 1011 at 2, is sent for calculation, as the last recorded
        // request.
        assertTrue(StartDriver.idleUntil { backend.state.home.calculated.lastOrNull() == listOf(1011 to 2) })
        var confirm: Intent? = null // the confirm page, among the screens started meanwhile
        // Walks through the screens started meanwhile until one is the confirm page.
        assertTrue(StartDriver.idleUntil { confirm = StartDriver.nextStarted(activity)?.takeIf { it.component?.className == CONFIRM }; confirm != null })
        // The confirm page is told the purchase comes from the cart.
        assertEquals("cart", confirm!!.getStringExtra("buyType"))
    }
}

/** Settling the cart with a default address saved: the confirm page takes it, and the order goes to it. */
@RunWith(RobolectricTestRunner::class)
class CartSettleTest : CartScreens() {
    @Test
    fun settlingTheCartTakesTheDefaultAddress() {
        // A saved default address, which the confirm page is expected to show without being
        // picked.
        backend.state.addresses += mutableMapOf("id" to 1, "consignee" to "Li Lei", "phone" to "13911112222",
            "areaName" to "Shanghai Pudong", "address" to "Century Ave 8", "isDefault" to true)
        openCartTab(2011 to 1)
        HomeDriver.tap(compose, activity.getString(R.string.order_select_all))
        HomeDriver.tap(compose, activity.getString(R.string.go_settlement))
        var confirm: Intent? = null
        assertTrue(StartDriver.idleUntil { confirm = StartDriver.nextStarted(activity)?.takeIf { it.component?.className == CONFIRM }; confirm != null })
        // Launched with the captured Intent so that its extras reach the confirm page.
        activity = HomeDriver.launch(CONFIRM, confirm)
        assertTrue(HomeDriver.shows(compose, activity, "Century Ave 8"))
        HomeDriver.tap(compose, "提交订单")
        // Submitting starts the payment screen, launched by its own class name and Intent.
        val pay = StartDriver.waitForStarted(activity)!!
        activity = HomeDriver.launch(pay.component!!.className, pay)
        HomeDriver.tap(compose, "确认支付")
        assertTrue(StartDriver.idleUntil { backend.state.orders.isNotEmpty() })
        // The single order carries the default address's consignee and address, with status
        // pendingPayment.
        assertEquals(listOf("Li Lei", "Century Ave 8", "pendingPayment"), listOf("consignee", "address", "status").map { backend.state.orders.single()[it] })
    }
}
