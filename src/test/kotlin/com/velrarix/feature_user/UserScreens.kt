package com.velrarix.feature_user

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import com.alibaba.android.arouter.launcher.ARouter
import com.velrarix.backend.Backend
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.core_common.cache.UserCache
import com.velrarix.start.StartDriver
import androidx.test.espresso.IdlingPolicies
import java.util.concurrent.TimeUnit
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Drives feature_user's screens one at a time, as the program opens them: each screen is built from the Intent its
 * caller started (ARouter's, with the caller's extras), the screen before it is closed, and taps and typing go
 * through its Compose nodes and Views.
 */
class UserScreens(private val compose: ComposeTestRule, val backend: Backend) {
    private var controller: ActivityController<out Activity>? = null

    init {
        IdlingPolicies.setMasterPolicyTimeout(20, TimeUnit.SECONDS)
    }
    val activity: Activity get() = controller!!.get()

    fun signIn(phone: String = backend.state.phone) {
        backend.state.phone = phone
        UserCache.saveToken("token-$phone")
        UserCache.savePhone(phone)
        UserCache.saveGuidePageOpened(true)
        UserCache.saveGuideHomePageOpened(true)
        startRouter()
    }

    /**
     * ARouter for this test's Application: started once in the JVM (what the consent's SDK start does), it keeps the
     * Application it started with, so a later test's Application is handed to it.
     */
    fun startRouter() {
        if (runCatching { ARouter.getInstance() }.isFailure) ActivityManager.init(StartDriver.app)
        else Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, StartDriver.app)
    }

    fun open(intent: Intent): Activity {
        controller?.let { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        val cls = StartDriver.classOrNull(intent.component!!.className)!!
        controller = Robolectric.buildActivity(cls, intent).setup()
        compose.waitForIdle()
        return activity
    }

    fun open(className: String): Activity = open(Intent().setClassName(StartDriver.app, className))

    /** Opens the screen the current one started (by a tap), and returns its class name. */
    fun follow(): String {
        val intent = StartDriver.waitForStarted(activity) ?: throw AssertionError("nothing started from ${activity.javaClass.name}: ${texts()}")
        open(intent)
        return intent.component!!.className
    }

    fun texts(): List<String> = StartDriver.texts(compose, activity)

    fun shows(text: String, timeoutMs: Long = 10_000): Boolean = StartDriver.idleUntil(timeoutMs) {
        compose.waitForIdle()
        texts().any { it.contains(text) }
    }

    fun idleUntil(done: () -> Boolean) = StartDriver.idleUntil { compose.waitForIdle(); done() }

    fun tap(text: String) {
        shows(text)
        compose.onNodeWithText(text).performClick()
        compose.waitForIdle()
    }

    /** Taps the [index]th character of [text] (a link inside a sentence), where its text layout puts it. */
    fun tapTextAt(text: String, index: Int) {
        shows(text)
        val layouts = mutableListOf<TextLayoutResult>()
        compose.onNodeWithText(text).fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action!!(layouts)
        compose.onNodeWithText(text).performTouchInput { click(layouts.first().getBoundingBox(index).center) }
        compose.waitForIdle()
    }

    fun tapIcon(description: String) {
        compose.onNodeWithContentDescription(description).performClick()
        compose.waitForIdle()
    }

    /** Taps [label] in the newest showing dialog that has it (a dialog opens on the main loop's next turn). */
    fun tapDialog(label: String) {
        var button: View? = null
        idleUntil {
            button = ShadowDialog.getShownDialogs().filter { it.isShowing }.reversed()
                .firstNotNullOfOrNull { StartDriver.findByText(it.window!!.decorView, label) }
            button != null
        }
        (button ?: throw AssertionError("no dialog with $label")).performClick()
        idleUntil { true }
    }

    /** Types into the [index]th text field on the screen. */
    fun type(index: Int, text: String) {
        compose.onAllNodes(hasSetTextAction())[index].performTextReplacement(text)
        compose.waitForIdle()
    }

    /** The texts of the toasts shown so far (the app's toasts carry their own views). */
    fun toasts(): List<String> = shadowOf(StartDriver.app).shownToasts.flatMap { t -> t.view?.let(::viewTexts).orEmpty() } +
        listOfNotNull(ShadowToast.getTextOfLatestToast())

    fun toasted(text: String): Boolean = idleUntil { toasts().any { it.contains(text) } }

    /** The classic View tree's texts (dialogs, toasts). */
    fun viewTexts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { viewTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The page the screen's WebView shows (WebViewCompose hands it HTML). */
    fun webText(): String {
        var data = ""
        idleUntil {
            data = find(activity.window.decorView, WebView::class.java)?.let { shadowOf(it).lastLoadDataWithBaseURL?.data }.orEmpty()
            data.isNotEmpty() && "<body></body>" !in data // the page first shows an empty body until its text arrives
        }
        return data
    }

    fun <T : View> find(view: View, cls: Class<T>): T? {
        if (cls.isInstance(view)) return cls.cast(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), cls)?.let { return it }
        return null
    }
}
