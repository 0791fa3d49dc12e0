/*
 * Signs in as a reseller against a backend that each test starts before it runs and stops after it
 * ends, so no state carries over between tests. Screens are reached through
 * ActivityManager.router: the Intent that the router started on the application shadow is taken
 * and its Activity launched. Assertions poll compose text, the launched Intents, the app's toast
 * views, and the backend's reseller record that the screens' requests change.
 */
package com.velrarix.feature_home.reseller

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.Utils
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.velrarix.backend.Backend
import com.velrarix.core_common.cache.UserCache
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.start.StartDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Signed in as a reseller; opens each screen through the route the program uses, against the backend stand-in. */
abstract class ResellerScreens {
    /**
     * Each test instance builds its own backend.
     */
    private val backend = Backend()

    @After
    fun stopBackend() = backend.stop()

    @get:Rule
    val compose = createEmptyComposeRule()

    protected val reseller get() = backend.state.reseller
    protected lateinit var activity: Activity

    @Before
    fun signedIn() {
        // Started for every test, and matched by stopBackend after it.
        StartDriver.startBackend(backend)
        Utils.init(StartDriver.app)
        runCatching { ARouter.getInstance().destroy() } // a test before may have started ARouter with its own Application
        ActivityManager.init(StartDriver.app)
        UserCache.saveToken("token-${backend.state.phone}")
        // Each test begins with an approved reseller; a test that needs another status sets it
        // before opening a screen.
        reseller.status = "success"
    }

    /** Opens [path] as ActivityManager.router does and launches the Activity it started. */
    protected fun open(path: String, extras: Bundle = Bundle()): Activity {
        ActivityManager.router(path, extras)
        // The router starts through the application, so the Intent is read from its shadow; if
        // nothing was started, the !! on its component throws.
        val intent = shadowOf(StartDriver.app).nextStartedActivity
        activity = StartDriver.launch(intent.component!!.className, intent)
        return activity
    }

    protected fun shows(text: String): Boolean = StartDriver.idleUntil {
        compose.waitForIdle()
        StartDriver.texts(compose, activity).any { it.contains(text) }
    }

    /**
     * Searches the unmerged tree, so text inside a merged clickable is found; it fails if no node,
     * or more than one, carries the text.
     */
    protected fun tap(text: String) = compose.onNodeWithText(text, useUnmergedTree = true).performClick()

    /**
     * Null when nothing was started; the tests here assert with !! or compare the class name.
     */
    protected fun started(): Intent? = StartDriver.waitForStarted(activity)

    /** The app's toasts carry their own views; ShadowToast's text alone misses them. */
    protected fun toasted(text: String) = StartDriver.idleUntil {
        // Looks at every shown toast, not only the latest, for a view holding the text.
        shadowOf(StartDriver.app).shownToasts.any { t -> t.view?.let { StartDriver.findByText(it, text) } != null }
    }

}

/** The reseller jobs; the withdrawal screen's tests have classes (and so JVMs) of their own: ResellerWithdrawTest, ResellerBindTest. */
@RunWith(RobolectricTestRunner::class)
class ResellerJobsTest : ResellerScreens() {
    @Test
    fun overviewShowsCommissionAndOpensItsEntries() {
        open(ActivityManager.ACTIVITY_MY_RESELLER)

        assertTrue(shows("60.0"))
        // The entries sit below the first screen, so the list is scrolled to them first.
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("提现记录"))
        assertTrue(shows("我的分销用户（1）"))
        tap("提现记录")
        val list = started()!!
        assertEquals(ResellerListActivity::class.java.name, list.component?.className)
        // The withdrawal list is handed the current withdrawable amount as a string extra.
        assertEquals(reseller.info()["currentPrice"], list.getStringExtra("param_withdrawable"))
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("规则说明"))
        tap("规则说明")
        val rules = started()!!
        assertEquals(reseller.info()["rule"], rules.getStringExtra("param_distribution_rule"))
        // Opened directly from the captured Intent, not through the router, so the rule screen is
        // built with exactly those extras.
        activity = StartDriver.launch(rules.component!!.className, rules)
        assertTrue(shows(reseller.info()["rule"] as String))
    }

    @Test
    fun overviewShowsTheWithdrawableBalance() {
        open(ActivityManager.ACTIVITY_MY_RESELLER)
        assertTrue(shows("可提取佣金"))
        assertTrue(shows(reseller.info()["currentPrice"] as String))
    }

    @Test
    fun phoneVerifyPageAsksToConfirmTheNumber() {
        open(ActivityManager.ACTIVITY_RESELLER_PHONE_VERIFY)

        assertTrue(shows("请确认此号码在当前设备使用"))
        assertTrue(shows("本机号码验证"))
    }

    @Test
    fun refusedApplicationIsAppliedAgain() {
        reseller.status = "failed"
        open(ActivityManager.ACTIVITY_RESELLER_APPLY, Bundle().apply {
            putString("param_reseller_status", "failed")
            putString("param_reseller_error_msg", "incomplete profile")
        })

        assertTrue(shows("incomplete profile"))
        tap("重新申请")

        // Applying again sets the backend status back to "success".
        assertTrue(StartDriver.idleUntil { reseller.status == "success" })
    }

    @Test
    fun productsAreSearchedAndOpenTheirDetail() {
        open(ActivityManager.ACTIVITY_RESELLER_PRODUCT)
        assertTrue(shows("Growth Helmet Pro"))

        compose.onNode(hasSetTextAction()).performTextInput("Serum")
        compose.onNode(hasSetTextAction()).performImeAction()
        // Waits until the helmet has dropped out of the list, meaning the search result has
        // replaced the first listing.
        assertTrue(StartDriver.idleUntil { compose.waitForIdle(); !StartDriver.texts(compose, activity).any { it.contains("Growth Helmet Pro") } })
        tap("Scalp Serum")

        val detail = started()!!
        // The product's id reaches the detail screen as a string extra.
        assertEquals("201", detail.getStringExtra("param_id"))
    }

    @Test
    fun withdrawalRecordsOfTheMonthAreListed() {
        // A withdrawal is recorded first, so the list has a row to show.
        reseller.withdraw("12.50", "WxPay")
        open(ActivityManager.ACTIVITY_RESELLER_LIST, Bundle().apply {
            putFloat("param_total_vevenue", 60f)
            putString("param_withdrawable", "107.50")
        })

        assertTrue(shows("¥12.50"))
    }

    @Test
    fun downlineUsersAndCommissionRecordsAreListed() {
        open(ActivityManager.ACTIVITY_RESELLER_USER)
        assertTrue(shows("Member 0002"))

        open(ActivityManager.ACTIVITY_RESELLER_RECORD)
        assertTrue(shows("+60.00"))
    }

    @Test
    fun invitePageHandlersOpenWithdrawal() {
        open(ActivityManager.ACTIVITY_RESELLER_INVITE, Bundle().apply {
            putString(ActivityManager.PARAM_RESELLER_INVITE_LINK, reseller.info()["inviteLink"] as String)
        })
        // idleUntil only returns whether the view appeared, so the view is looked up once more to
        // get it.
        val web = StartDriver.idleUntil { find(activity.window.decorView) != null }.let { find(activity.window.decorView)!! }

        // Calls the page's bridge handler by name with empty data, as the web page would.
        web.send("withdrawCashClickAction", "")

        assertEquals(ResellerWithdrawActivity::class.java.name, started()?.component?.className)
    }

    /**
     * Walks the view tree depth first and returns the first BridgeWebView, or null if there is
     * none.
     */
    private fun find(view: View): BridgeWebView? = when (view) {
        is BridgeWebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }
}
