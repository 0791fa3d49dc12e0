package com.velrarix.points

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import com.alibaba.android.arouter.launcher.ARouter
import com.velrarix.backend.Backend
import com.velrarix.core_common.cache.UserCache
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.core_common.manager.TimeManager
import com.velrarix.start.StartDriver
import org.junit.After
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * What the points-area job tests share: the backend stand-in, a signed-in member, ARouter with the route table, and
 * the steps of opening a screen by its Activity (with the extras its caller passes), reading it and tapping it.
 */
abstract class ScreenJobsTest {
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

    protected val state get() = backend.state
    protected val points get() = backend.state.pointsArea
    protected lateinit var activity: Activity

    @Before
    fun signedIn() {
        stopEarlierCountdowns()
        UserCache.saveToken("token-${state.phone}")
        runCatching { ARouter.getInstance().destroy() }
        ActivityManager.init(StartDriver.app)
        state.addresses.clear()
        while (shadowOf(StartDriver.app).nextStartedActivity != null) Unit
    }

    /**
     * Screens of earlier test classes (MainActivity's banner, a points product's pager) stay alive in this JVM and
     * keep their TimeManager countdowns, whose ticks move a pager every few seconds: Compose would never be idle.
     */
    private fun stopEarlierCountdowns() {
        val map = TimeManager::class.java.getDeclaredField("countDownMap\$delegate").apply { isAccessible = true }
        ((map.get(null) as Lazy<*>).value as MutableMap<*, *>).clear()
    }

    protected fun address() {
        state.addresses += mutableMapOf("id" to 7, "maxReceiverCount" to 10, "consignee" to "Li Lei", "phone" to "13900000000",
            "areaName" to "Shanghai Pudong", "address" to "No. 1 Road", "isDefault" to true)
    }

    protected fun open(cls: String, extras: Bundle = Bundle()): Activity =
        launch(Intent(StartDriver.app, Class.forName(cls)).putExtras(extras))

    private val screens = mutableListOf<ActivityController<Activity>>()

    protected fun launch(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        activity = Robolectric.buildActivity(cls, intent).also { screens += it }.setup().get()
        return activity
    }

    /** Closes the screens the test opened, so that their timers and countdowns stop with them. */
    @After
    fun closeScreens() {
        screens.asReversed().forEach { it.pause().stop().destroy() }
    }

    protected fun texts() = StartDriver.texts(compose, activity)

    protected fun shows(text: String): Boolean = StartDriver.idleUntil {
        compose.waitForIdle()
        texts().any { it.contains(text) }
    }

    protected fun assertShows(text: String) {
        if (!shows(text)) throw AssertionError("$text not in ${texts()}")
    }

    /** The Activity the screen started (through ARouter), once Compose has run what the tap set off. */
    protected fun startedIntent(timeoutMs: Long = 10_000): Intent? {
        var intent: Intent? = null
        StartDriver.idleUntil(timeoutMs) { compose.waitForIdle(); StartDriver.nextStarted(activity)?.also { intent = it } != null }
        return intent
    }

    /** Lets the backend's answers arrive and Compose show them. */
    protected fun settle() = StartDriver.idleUntil(1_000) { compose.waitForIdle(); false }

    protected fun tap(text: String) {
        StartDriver.idleUntil { compose.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithText(text, useUnmergedTree = true).onFirst().performClick()
    }
}
