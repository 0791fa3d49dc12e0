package com.velrarix.start

import android.app.Activity
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.velrarix.feature_home.R
import com.velrarix.work.DeviceScreens
import com.velrarix.work.WorkDriver
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The way in from the start by touch on a 360 x 740 dp phone: the consent dialog, the ad page, the tabs, the device
 * tab's tiles and the treatment screens they open. On each screen every control and every text shown has a size,
 * lies on the screen (below it only inside a scrolling list) and takes a touch at its centre.
 */
@Config(qualifiers = "w360dp-h740dp")
class ScreenWalkTest : DeviceScreens() {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun eachScreenWithinThreeTouchesIsUsable() {
        StartDriver.assumeStartChainInBuild()
        WorkDriver.signIn(backend)
        backend.state.signedToday = true
        val splash = StartDriver.launch(StartDriver.SPLASH)
        StartDriver.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        touch(usable("consent", ShadowDialog.getLatestDialog()!!.window!!.decorView).text(StartDriver.AGREE))
        val skip = splash.findViewById<View>(R.id.tvJump)!!
        StartDriver.idleUntil { skip.isShown }
        touch(usable("ad page", splash.window.decorView).id(R.id.tvJump))
        val main = StartDriver.launch(StartDriver.MAIN, StartDriver.waitForStarted(splash))
        for (tab in listOf(R.string.navigation_home, R.string.navigation_shop_cart, R.string.navigation_me, R.string.navigation_device)) {
            compose.onNodeWithText(main.getString(tab), useUnmergedTree = true).performClick()
            WorkDriver.idleUntil(1_000) { false }
            usable(main.getString(tab), main.window.decorView)
        }
        for (device in backend.state.devices) {
            compose.waitForIdle()
            val intent = WorkDriver.openTile(main, device.name, ::touch)
            val screen = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
            WorkDriver.idleUntil(2_000) { false }
            ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { usable("${device.name}'s prompt", it.window!!.decorView); it.dismiss() }
            usable(device.name, screen.get().window.decorView)
            screen.pause().stop().destroy()
        }
    }

    private class Checked(val root: View) {
        fun text(text: String): View = StartDriver.findByText(root, text)!!
        fun id(id: Int): View = root.findViewById(id)!!
    }

    private fun name(v: View): String = runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault(v.javaClass.simpleName) +
        ((v as? TextView)?.text?.let { " \"$it\"" } ?: "")

    private fun rect(v: View): Rect = IntArray(2).let { v.getLocationInWindow(it); Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) }

    private fun scrolls(v: View): Boolean = generateSequence(v.parent as? View) { it.parent as? View }
        .any { it is android.widget.ScrollView || it is androidx.core.widget.NestedScrollView || it is androidx.recyclerview.widget.RecyclerView }

    /** The view a touch at ([x], [y]) of the window goes to: the topmost shown clickable one there. */
    private fun hit(v: View, x: Int, y: Int): View? {
        if (!v.isShown || !rect(v).contains(x, y)) return null
        if (v is ViewGroup) for (i in v.childCount - 1 downTo 0) hit(v.getChildAt(i), x, y)?.let { return it }
        return v.takeIf { it.isClickable }
    }

    private fun usable(screen: String, root: View): Checked {
        val window = Rect(0, 0, root.width, root.height)
        fun check(v: View) {
            if (!v.isShown) return
            if (v.isClickable || (v is TextView && v.text.isNotBlank())) {
                val r = rect(v)
                assertTrue("$screen: ${name(v)} is 0 px", v.width > 0 && v.height > 0)
                assertTrue("$screen: ${name(v)} at $r is off the screen", r.left >= window.left && r.right <= window.right &&
                    (scrolls(v) || r.top >= window.top && r.bottom <= window.bottom))
                if (v.isClickable && window.contains(r.centerX(), r.centerY())) {
                    val reached = hit(root, r.centerX(), r.centerY())
                    // a layer of the same size over it (the ad's picture over its video till the video plays) takes its touch
                    assertTrue("$screen: a touch on ${name(v)} reaches ${reached?.let(::name)}",
                        reached != null && (generateSequence(reached) { it.parent as? View }.any { it === v } || rect(reached) == r))
                }
            }
            if (v is ViewGroup) for (i in 0 until v.childCount) check(v.getChildAt(i))
        }
        check(root)
        return Checked(root)
    }

    /** A finger's tap at the centre of [v], dispatched to its window as the screen would. */
    private fun touch(v: View) {
        val r = rect(v)
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(time, time, action, r.exactCenterX(), r.exactCenterY(), 0)
            v.rootView.dispatchTouchEvent(event)
            event.recycle()
        }
        StartDriver.idleUntil(1_000) { false }
    }
}
