package com.velrarix.home

import android.app.Activity
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.velrarix.backend.Backend
import com.velrarix.core_common.manager.ActivityRoutes
import com.velrarix.feature_home.R
import com.velrarix.feature_home.order.OrderScreens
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

/** The Me tab's tiles open their routes (the screens behind them are other areas'). Each test class runs in a JVM of its own, and a test that taps a tab stands first in its class: from a JVM's second test on, a tab tap leaves Compose never idle. */
abstract class MeTabScreens {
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

    protected lateinit var activity: Activity

    @After
    fun close() = HomeDriver.closeAll()

    @Before
    fun signedIn() {
        StartDriver.assumeStartChainInBuild()
        HomeDriver.signIn(backend)
        backend.state.signedToday = true
    }

    /** Taps a tile, scrolled into the tab's view first (the lower ones stand under the tab bar). */
    protected fun tapTile(text: String) {
        compose.onAllNodesWithText(text, useUnmergedTree = true)[0].performScrollTo().performClick()
        HomeDriver.settle(compose)
    }
}

@RunWith(RobolectricTestRunner::class)
class MeTilesTest : MeTabScreens() {
    @Test
    fun orderTilesOpenTheirTabs() {
        activity = HomeDriver.launch(StartDriver.MAIN)
        assertTrue(HomeDriver.shows(compose, activity, "毛发百科"))
        HomeDriver.tap(compose, activity.getString(R.string.navigation_me))
        assertTrue(HomeDriver.shows(compose, activity, "待付款"))

        for ((tile, tab) in listOf("待付款" to 1, "待发货" to 2, "待收货" to 2)) {
            tapTile(tile)
            assertEquals(tile, tab, StartDriver.waitForStarted(activity)?.getIntExtra("param_tab_index", -1))
        }
    }
}

/** Each Me tile opens its route. */
@RunWith(RobolectricTestRunner::class)
class MeTileRoutesTest : MeTabScreens() {
    @Test
    fun eachTileOpensItsRoute() {
        activity = HomeDriver.launch(StartDriver.MAIN)
        assertTrue(HomeDriver.shows(compose, activity, "毛发百科"))
        HomeDriver.tap(compose, activity.getString(R.string.navigation_me))
        assertTrue(HomeDriver.shows(compose, activity, backend.state.nickName))

        val tiles = listOf(
            "我的收藏" to "/Home/ActivityMyCollection", "我的优惠券" to "/Home/MyCoupon", "我的黑豆" to "/Home/MyIntegral",
            "我的订单" to "/Home/MyOrder", "待评价" to "/Home/EvaluationCenter", "退换/售后" to "/Home/OrderAftersales",
            "客户服务" to "/User/HelpCenter", "会员等级" to "/Home/ActivityMemberLevel", "收货地址" to "/Home/MyShippingAddress",
        )
        for ((tile, route) in tiles) {
            tapTile(tile)
            assertEquals(tile, ActivityRoutes.ROUTES.getValue(route), StartDriver.waitForStarted(activity, 3_000)?.component?.className)
        }

        compose.onAllNodesWithContentDescription("scan", useUnmergedTree = true)[0].performScrollTo().performClick() // the settings icon
        HomeDriver.settle(compose)
        assertEquals(ActivityRoutes.ROUTES.getValue("/User/Setting"), HomeDriver.opened(activity))
    }
}

/** 我的's counts and its 待发货 entry follow the member's coupons and orders. */
@RunWith(RobolectricTestRunner::class)
class MeCountsJobTest : MeTabScreens() {
    private val screens = OrderScreens(compose, backend)

    @After
    fun closeScreen() = screens.close()

    private fun counts(entry: String, count: String) = StartDriver.idleUntil {
        compose.waitForIdle()
        compose.onAllNodes(hasText(entry) and hasText(count)).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun theCountsAndTheShipmentTabFollowTheCouponsAndOrders(): Unit = with(screens) {
        signIn() // an address, no orders
        state.product.receiveCoupon(301) // a product page's 领券 → 领取
        val order = order("pendingPayment") // made and left unpaid
        open(StartDriver.MAIN)
        tap(activity.getString(R.string.navigation_me))
        assertTrue(texts().toString(), counts("我的优惠券", "1") && counts("待付款", "1"))

        state.order.paid(order["orderId"] as String) // the payment server's notice
        open(StartDriver.MAIN)
        tap(activity.getString(R.string.navigation_me))
        assertTrue(texts().toString(), counts("待发货", "1"))
        tapTile("待发货")
        follow("MyOrderActivity")
        assertTrue(texts().toString(), shows("订单编号：${order["sn"]}"))
    }
}
