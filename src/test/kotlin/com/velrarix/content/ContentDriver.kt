package com.velrarix.content

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.ComposeTestRule
import com.alibaba.android.arouter.launcher.ARouter
import com.velrarix.backend.Backend
import com.velrarix.core_common.base.BaseApp
import com.velrarix.core_common.cache.UserCache
import com.velrarix.start.StartDriver
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** Opens this area's screens as their callers do (the route's Activity with the caller's extras), signed in, against [backend]. */
class ContentDriver(val backend: Backend, private val compose: ComposeTestRule) {
    private var controller: ActivityController<out Activity>? = null
    val activity: Activity get() = controller!!.get()

    fun signIn() {
        StartDriver.assumeStartChainInBuild()
        UserCache.saveToken("token-${backend.state.phone}")
        UserCache.saveGuidePageOpened(true)
        UserCache.saveGuideHomePageOpened(true)
        BaseApp.appInstance.initAfterProtocol() // ARouter and the rest, as the splash runs them after the consent
    }

    /** Closes the screen, and ARouter, which keeps the Application it started with (a test's next one is new). */
    fun close() {
        controller?.let { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        runCatching { ARouter.getInstance().destroy() }
    }

    /** Opens [className] with [extras] in place of the screen before it; [settle]: wait until Compose is idle. */
    fun open(className: String, extras: Bundle = Bundle(), settle: Boolean = true): Activity =
        open(Intent(StartDriver.app, StartDriver.classOrNull(className)!!).putExtras(extras), settle)

    private fun open(intent: Intent, settle: Boolean = true): Activity {
        controller?.let { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        controller = Robolectric.buildActivity(StartDriver.classOrNull(intent.component!!.className)!!, intent).setup()
        if (settle) compose.waitForIdle()
        return activity
    }

    /** Opens what the last tap started (an ARouter route or the screen's own start), with the extras it carried. */
    fun follow(): Intent {
        val intent = StartDriver.waitForStarted(activity) ?: throw AssertionError("nothing started from ${activity.javaClass.name}: ${texts()}")
        open(intent)
        return intent
    }

    fun texts(): List<String> = StartDriver.texts(compose, activity)

    fun shows(text: String): Boolean = StartDriver.idleUntil {
        compose.waitForIdle()
        texts().any { it.contains(text) }
    }

    /**
     * Whether [text] comes on screen, read straight from the Compose roots while the frame clock moves on, with no
     * wait for Compose to be idle (in the whole suite the member level screen's Compose did not always get idle).
     */
    fun showsUnsettled(text: String): Boolean = StartDriver.idleUntil {
        compose.mainClock.advanceTimeByFrame() // the test's frame clock drives the screen's recomposition, with no idle wait
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        rootTexts(activity.window.decorView).any { it.contains(text) }
    }

    private fun rootTexts(view: View): List<String> = when (view) {
        is RootForTest -> nodeTexts(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { rootTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun nodeTexts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::nodeTexts)

    /** Runs the main loop until [done] (a backend or screen state); a finished screen's composition may never settle. */
    fun until(done: () -> Boolean): Boolean = StartDriver.idleUntil(done = done)
}
