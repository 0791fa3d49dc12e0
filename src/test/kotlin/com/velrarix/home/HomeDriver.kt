package com.velrarix.home

import android.app.Activity
import android.content.Intent
import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.shadows.ShadowToast
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.junit4.ComposeTestRule
import com.alibaba.android.arouter.launcher.ARouter
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import com.velrarix.backend.Backend
import com.velrarix.core_common.manager.ActivityManager
import com.pgyer.pgyersdk.PgyerSDKManager
import com.velrarix.core_common.cache.UserCache
import com.velrarix.start.StartDriver

/** Steps the home tabs' tests share: signing in, waiting for a text, tapping a text or an icon, the screen a tap opened. */
object HomeDriver {
    /** Signed in as the stand-in's member, past the guides. */
    fun signIn(backend: Backend) {
        // no flash sale: its card's once-a-second countdown keeps Compose from settling under the test clock
        backend.get("/marketing/shop/skillActivity/homeSkill") { null }
        com.blankj.utilcode.util.Utils.init(StartDriver.app)
        // what the splash starts once the consent is given, of it the route table and the update check (ARouter keeps
        // the Application it was started with: a test's new Application starts it again)
        try {
            ARouter.getInstance().destroy()
        } catch (e: Exception) {
        }
        ActivityManager.init(StartDriver.app)
        PgyerSDKManager.Init().setContext(StartDriver.app).start()
        UserCache.saveToken("token-${backend.state.phone}")
        UserCache.saveGuidePageOpened(true)
        UserCache.saveGuideHomePageOpened(true)
    }

    private val opened = mutableListOf<ActivityController<out Activity>>()

    /** Starts [name] as StartDriver.launch does, after closing the screens started before (a covered screen draws no frames, so Compose never settles). */
    fun launch(name: String, intent: Intent? = null): Activity {
        closeAll()
        val cls = StartDriver.classOrNull(name)!!
        return Robolectric.buildActivity(cls, intent ?: Intent(StartDriver.app, cls)).also { opened += it }.setup().get()
    }

    /** Closes the screens the test started, so that none of them is still drawing when the next test starts. */
    fun closeAll() {
        opened.forEach { runCatching { it.pause().stop().destroy() } }
        opened.clear()
    }

    /** Lets the main looper's clock run on a little (a tap's ripple, posts made for later) before Compose is asked to settle. */
    fun settle(compose: ComposeTestRule, millis: Long = 1_000) {
        repeat((millis / 100).toInt()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        compose.waitForIdle()
    }

    fun shows(compose: ComposeTestRule, activity: Activity, text: String): Boolean = StartDriver.idleUntil {
        settle(compose, 100)
        StartDriver.texts(compose, activity).any { it.contains(text) }
    }

    fun tap(compose: ComposeTestRule, text: String) {
        compose.onAllNodesWithText(text, useUnmergedTree = true)[0].performClick()
        settle(compose)
    }

    fun tapIcon(compose: ComposeTestRule, description: String) {
        compose.onAllNodesWithContentDescription(description, useUnmergedTree = true)[0].performClick()
        settle(compose)
    }

    /** Scrolls the vertical lists down by [pixels] (e.g. to bring the shortcut grid out from under the tab bar). */
    fun scrollBy(compose: ComposeTestRule, pixels: Float) {
        val lists = compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange) and SemanticsMatcher.keyIsDefined(SemanticsActions.ScrollBy))
        for (i in lists.fetchSemanticsNodes().indices) lists[i].performSemanticsAction(SemanticsActions.ScrollBy) { it(0f, pixels) }
        settle(compose)
    }

    /** Scrolls the vertical lists down, a step at a time, until a node matching [matcher] is on screen. */
    fun scrollTo(compose: ComposeTestRule, matcher: SemanticsMatcher) {
        val lists = compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange) and SemanticsMatcher.keyIsDefined(SemanticsActions.ScrollBy))
        repeat(12) {
            if (compose.onAllNodes(matcher, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()) return
            for (i in lists.fetchSemanticsNodes().indices) lists[i].performSemanticsAction(SemanticsActions.ScrollBy) { it(0f, 200f) }
            settle(compose)
        }
        throw AssertionError("nothing matches $matcher")
    }

    /** The text of the last toast (utilcode's toasts carry it in their own view). */
    fun toast(): String? {
        val toast = ShadowToast.getLatestToast() ?: return null
        return ShadowToast.getTextOfLatestToast()?.takeIf { it.isNotEmpty() } ?: toast.view?.let { textIn(it) }
    }

    private fun textIn(view: View): String? = when (view) {
        is TextView -> view.text.toString()
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { textIn(view.getChildAt(it)) }
        else -> null
    }

    /** The class of the screen the last tap opened (null when none). */
    fun opened(activity: Activity): String? = StartDriver.waitForStarted(activity, 5_000)?.component?.className
}
