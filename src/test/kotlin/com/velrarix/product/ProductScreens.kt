package com.velrarix.product

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import com.alibaba.android.arouter.launcher.ARouter
import com.velrarix.backend.Backend
import com.velrarix.core_common.base.BaseApp
import com.velrarix.core_common.cache.UserCache
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.start.StartDriver
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * The product screens opened the way the program opens them: a route with its caller's extras, through ARouter,
 * against one backend stand-in; on a phone screen tall enough for the drawers' lists to show whole.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h900dp")
abstract class ProductScreens {
    companion object {
        val backend = Backend()
        private var running = false

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            if (!running) { StartDriver.startBackend(backend); seedReview() }
            running = true
        }

        /** A member's review of product 101, kept as the content area's /review/evaluate keeps it. */
        private fun seedReview() = backend.state.content.run {
            reviews += mutableMapOf("id" to newId(), "orderItemId" to 1, "productId" to "101", "score" to 5,
                "content" to "Works well after a month.", "specificationValues" to "", "video" to "", "reviewType" to "",
                "commentTime" to System.currentTimeMillis(), "likeNumber" to 0, "isLike" to false, "isReport" to false,
                "viewNumber" to 0, "appendReview" to mutableListOf<Map<String, Any?>>())
        }
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    lateinit var activity: Activity
    private var current: ActivityController<out Activity>? = null

    fun signIn(signedIn: Boolean = true) {
        com.blankj.utilcode.util.Utils.init(StartDriver.app)
        // each test has a new Application: ARouter (kept in statics) starts from it again
        runCatching { ARouter.getInstance().destroy() } // throws when it never started
        BaseApp.appInstance.initAfterProtocol()
        UserCache.saveToken(if (signedIn) "token-${backend.state.phone}" else "")
    }

    /** The last screen goes with its test: a live page's recomposer would keep later Compose tests from idling. */
    @After
    fun closeScreen() {
        current?.let { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        current = null
    }

    /** Product [id]'s detail page, as a product list opens it. */
    fun detail(id: String, signedIn: Boolean = true) {
        signIn(signedIn)
        shadowOf(StartDriver.app).clearNextStartedActivities()
        ActivityManager.router("/Home/ProductDetail", Bundle().apply { putString("param_id", id) })
        launch(started())
        assertTrue(StartDriver.texts(compose, activity).toString(), shows("客服"))
    }

    /** The next screen started through ARouter (it starts from the application). */
    fun started(timeoutMs: Long = 3_000): Intent {
        var intent: Intent? = null
        StartDriver.idleUntil(timeoutMs) { shadowOf(StartDriver.app).nextStartedActivity?.also { intent = it } != null }
        assertNotNull("no screen started", intent)
        return intent!!
    }

    fun startedOrNull(): Intent? = shadowOf(StartDriver.app).nextStartedActivity

    /** Starts the screen of [intent]; the screen before it goes (its texts would mix with this one's). */
    fun launch(intent: Intent): Activity {
        current?.let { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<out Activity>
        activity = Robolectric.buildActivity(cls, intent).setup().also { current = it }.get()
        return activity
    }

    /** Does [action], then opens the screen it starts. */
    fun next(action: () -> Unit): Activity {
        action()
        return launch(started())
    }

    fun shows(text: String): Boolean = StartDriver.idleUntil {
        compose.waitForIdle()
        StartDriver.texts(compose, activity).any { it.contains(text) }
    }

    fun texts() = StartDriver.texts(compose, activity)

    /**
     * Scrolls [text] into view and clicks the control it stands in (its click action: the detail list runs under the
     * title and bottom bars, which would take a touch at the list's edges).
     */
    fun scrollTap(text: String) =
        compose.onAllNodesWithText(text).onFirst().performScrollTo().performSemanticsAction(SemanticsActions.OnClick)

    fun tapFirst(text: String) = compose.onAllNodesWithText(text, useUnmergedTree = true).onFirst().performClick()

    fun tapLast(text: String) = compose.onAllNodesWithText(text, useUnmergedTree = true).onLast().performClick()
}
