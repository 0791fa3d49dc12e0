package com.velrarix.points

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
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
 *
 * The screens are read and tapped through their Compose roots' semantics, with Compose moved on a frame at a time,
 * never by waiting for Compose to be idle: after the first tests of a class Robolectric has emptied the main looper
 * under Compose's global snapshot manager, whose changes then stand pending for good (the test sends them itself),
 * and a countdown or refresh indicator keeps Compose busy as well.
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

    private fun field(o: Any, name: String): Any? {
        var c: Class<*>? = o.javaClass
        while (c != null) {
            c.declaredFields.firstOrNull { it.name == name }?.let { return it.apply { isAccessible = true }.get(o) }
            c = c.superclass
        }
        error("no field $name in ${o.javaClass}")
    }

    private val registry by lazy { field(field(compose, "environment")!!, "composeRootRegistry")!! }

    /** The Compose roots of the open screens (their windows, dialogs and popups). */
    @Suppress("UNCHECKED_CAST")
    private fun roots() = registry.javaClass.getMethod("getRegisteredComposeRoots").invoke(registry) as Set<ViewRootForTest>

    protected fun nodes(): List<SemanticsNode> = roots().flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }

    /** Sends the snapshot's pending changes, moves Compose a frame on and runs what is due on the main looper. */
    protected fun pump() {
        Snapshot.sendApplyNotifications()
        compose.mainClock.advanceTimeByFrame()
        shadowOf(Looper.getMainLooper()).idle()
    }

    protected fun texts(): List<String> =
        nodes().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } } +
            viewTexts(activity.window.decorView)

    private fun viewTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { viewTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    protected fun shows(text: String): Boolean = StartDriver.idleUntil { pump(); texts().any { it.contains(text) } }

    protected fun assertShows(text: String) {
        if (!shows(text)) throw AssertionError("$text not in ${texts()}")
    }

    /** The Activity the screen started (through ARouter), once Compose has run what the tap set off. */
    protected fun startedIntent(timeoutMs: Long = 10_000): Intent? {
        var intent: Intent? = null
        StartDriver.idleUntil(timeoutMs) { pump(); StartDriver.nextStarted(activity)?.also { intent = it } != null }
        return intent
    }

    /** The intent of the screen the last step started, which must be [cls]. */
    protected fun started(cls: String): Intent {
        val intent = startedIntent() ?: throw AssertionError("$cls not started")
        org.junit.Assert.assertEquals(cls, intent.component?.className)
        return intent
    }

    /** Lets the backend's answers arrive and Compose show them. */
    protected fun settle() = StartDriver.idleUntil(1_000) { pump(); false }

    /** The first (or last) node [matcher] finds, once it is there. */
    protected fun find(matcher: SemanticsMatcher, last: Boolean = false): SemanticsNode {
        var found: SemanticsNode? = null
        StartDriver.idleUntil { pump(); nodes().filter { matcher.matches(it) }.let { found = if (last) it.lastOrNull() else it.firstOrNull() }; found != null }
        return found ?: throw AssertionError("${matcher.description} not in ${texts()}")
    }

    /** Taps the node [matcher] finds: the click of it or of the nearest clickable around it. */
    protected fun click(matcher: SemanticsMatcher, last: Boolean = false) {
        var node: SemanticsNode = find(matcher, last)
        while (node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent ?: throw AssertionError("nothing to tap at ${matcher.description}")
        node.config[SemanticsActions.OnClick].action!!.invoke()
        pump()
    }

    protected fun tap(text: String) = click(hasText(text, substring = false))

    /** Scrolls the first scrolling list a screen at a time until [matcher] finds a node. */
    protected fun scrollTo(matcher: SemanticsMatcher) {
        val list = find(SemanticsMatcher.keyIsDefined(SemanticsActions.ScrollBy))
        for (i in 0 until 20) {
            if (nodes().any { matcher.matches(it) }) return
            list.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 400f)
            repeat(20) { pump() }
        }
        find(matcher)
    }
}
