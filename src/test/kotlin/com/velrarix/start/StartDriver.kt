package com.velrarix.start

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.test.core.app.ApplicationProvider
import com.velrarix.backend.Backend
import com.velrarix.core_common.pay.PayReceiver
import com.velrarix.core_common.pay.PayResultBean
import org.junit.Assume.assumeTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Drives the program's start the way a user meets it: the launcher Activity, the consent dialog's buttons, the
 * Activities each step starts. Shared by StartChainTest and the StartApp launcher.
 */
object StartDriver {
    const val APPLICATION = "com.velrarix.ihelmetmarketing.MyApplication"
    const val SPLASH = "com.velrarix.feature_home.main.SplashActivity"
    const val GUIDE = "com.velrarix.feature_home.main.GuideActivity"
    const val MAIN = "com.velrarix.feature_home.main.MainActivity"
    const val AGREE = "同意并继续"
    const val DECLINE = "不同意"

    val app: Application get() = ApplicationProvider.getApplicationContext()

    /** Starts the backend stand-in and points the app's base URL at it (read when the app builds Retrofit). */
    fun startBackend(backend: Backend) {
        System.setProperty("ihelmet.baseUrl", "http://127.0.0.1:${backend.start()}/")
    }

    /** The start chain runs once MyApplication and the launcher are in the build and the manifest names them. */
    fun assumeStartChainInBuild() {
        assumeTrue("the start chain is not in the build yet", app.javaClass.name == APPLICATION && classOrNull(SPLASH) != null)
    }

    fun classOrNull(name: String): Class<out Activity>? = try {
        @Suppress("UNCHECKED_CAST")
        Class.forName(name) as Class<out Activity>
    } catch (e: ClassNotFoundException) {
        null
    }

    /** ARouter, once started in the JVM, keeps the Application it started with: a later test's one is handed to it. */
    fun handRouterThisApp() {
        val field = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
        field.isAccessible = true
        if (field.get(null) != null) field.set(null, app)
    }

    fun launch(name: String, intent: Intent? = null): Activity {
        handRouterThisApp()
        val cls = classOrNull(name)!!
        return Robolectric.buildActivity(cls, intent ?: Intent(app, cls)).setup().get()
    }

    /** Runs the main looper, letting background work (the backend calls) post back, until [done] or timeout. */
    fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    /** The payment server's notice that [orderId] was paid, then the payment library's paid answer (WeChat) to the pay page. */
    fun paymentNotice(backend: Backend, orderId: String) {
        backend.state.order.paid(orderId)
        app.sendBroadcast(PayReceiver.intent.setPackage(app.packageName)
            .putExtra(PayReceiver.KEY_RESPONSE, PayResultBean(PayResultBean.TYPE_WEIXIN, PayResultBean.CODE_OK, orderId, null)))
    }

    /** The Activity the last step started, from the caller or (through ARouter) from the application. */
    fun nextStarted(from: Activity): Intent? = shadowOf(from).nextStartedActivity ?: shadowOf(app).nextStartedActivity

    fun waitForStarted(from: Activity, timeoutMs: Long = 10_000): Intent? {
        var intent: Intent? = null
        idleUntil(timeoutMs) { nextStarted(from)?.also { intent = it } != null }
        return intent
    }

    /** Taps the consent dialog's button with [label]; false when no dialog with it is showing. */
    fun tapDialogButton(label: String): Boolean {
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() ?: return false
        val button = findByText(dialog.window!!.decorView, label) ?: return false
        button.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return true
    }

    /** The texts on [activity]'s screen: its Compose nodes', then its classic Views' (e.g. the device tab's list). */
    fun texts(compose: ComposeTestRule, activity: Activity): List<String> =
        compose.onAllNodes(SemanticsMatcher("any node") { true }, useUnmergedTree = true)
            .fetchSemanticsNodes()
            .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
            .plus(viewTexts(activity.window.decorView))

    private fun viewTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { viewTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun findByText(view: View, text: String): View? {
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findByText(view.getChildAt(i), text)?.let { return it }
        return null
    }
}
