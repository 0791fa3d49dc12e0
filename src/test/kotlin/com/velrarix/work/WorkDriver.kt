package com.velrarix.work

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.velrarix.backend.ApiError
import com.velrarix.backend.Backend
import com.velrarix.core_common.cache.UserCache
import com.velrarix.feature_work.common.TreatmentRecord
import com.velrarix.feature_work.devices.helmet.HelmetReadListener
import com.velrarix.start.StartDriver
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Shadows.shadowOf

/** The device jobs' common steps: sign in, grant what the screens ask, open a tile of the device tab, read a screen. */
object WorkDriver {
    fun signIn(backend: Backend) {
        UserCache.saveToken("token-${backend.state.phone}")
        UserCache.saveGuidePageOpened(true)
        UserCache.saveGuideHomePageOpened(true)
        com.velrarix.core_common.base.BaseApp.appInstance.initAfterProtocol() // what the splash runs once the consent is given
        shadowOf(StartDriver.app).grantPermissions(
            Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR,
        )
        System.setProperty("fastble.minuteMillis", "30")
        shadowOf(android.bluetooth.BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        val location = StartDriver.app.getSystemService(android.location.LocationManager::class.java)
        shadowOf(location).setLocationEnabled(true)
        shadowOf(location).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true)
        shadowOf(location).setProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER, true)
    }

    /**
     * Runs the main looper until [done] or timeout, letting its clock go on with the real one: the device stand-in
     * and the screens post delayed work (a reply, the next minute) that a paused looper's clock would never reach.
     */
    fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    /**
     * Two finished records given to [device] while the first upload to [path] is held and the second fails (later
     * ones land in [landed]); waits until [cached] keeps one record and returns each upload's record times.
     */
    fun uploadsWhileTheFirstIsHeld(backend: Backend, path: String, landed: MutableList<Map<String, Any?>>,
                                   device: HelmetReadListener, cached: () -> List<TreatmentRecord>): List<List<Long>> {
        val sent = java.util.concurrent.CopyOnWriteArrayList<List<Long>>()
        val held = java.util.concurrent.CountDownLatch(1)
        backend.get(path) { req ->
            val records = JsonParser.parseString(req.param("list")).asJsonArray.map { Gson().fromJson(it, Map::class.java) as Map<String, Any?> }
            val n = synchronized(sent) { sent += records.map { (it["createDtm"] as Double).toLong() }; sent.size }
            when (n) { 1 -> held.await(10, java.util.concurrent.TimeUnit.SECONDS); 2 -> throw ApiError(500, "busy"); else -> landed += records }
            null
        }
        device.onTreatmentRecord(TreatmentRecord("", null, backend.state.phone, "50", "25", 1_000L, true))
        assertTrue(idleUntil { sent.size == 1 })
        device.onTreatmentRecord(TreatmentRecord("", null, backend.state.phone, "50", "25", 2_000L, true))
        held.countDown()
        idleUntil { sent.size == 2 && cached().size == 1 }
        return sent
    }

    fun waitForStarted(from: Activity, timeoutMs: Long = 10_000): Intent? {
        var intent: Intent? = null
        idleUntil(timeoutMs) { StartDriver.nextStarted(from)?.also { intent = it } != null }
        return intent
    }

    /** MainActivity signed in, on the device tab its "设备" tab opens (its controller, to leave it and come back). */
    fun deviceTab(backend: Backend): org.robolectric.android.controller.ActivityController<Activity> {
        signIn(backend)
        backend.state.signedToday = true // no sign-in prompt over the tabs
        StartDriver.handRouterThisApp()
        @Suppress("UNCHECKED_CAST")
        val main = Robolectric.buildActivity(StartDriver.classOrNull(StartDriver.MAIN) as Class<Activity>).setup()
        check(idleUntil { tapCompose(main.get(), "设备") }) { "no device tab" }
        return main
    }

    /** Taps the device tab's tile that shows [name] (with [tap]: a click, or a touch); returns the Intent of the screen it opens. */
    fun openTile(main: Activity, name: String, tap: (View) -> Unit = { it.performClick() }): Intent {
        var tile: View? = null
        idleUntil {
            layOut(main.window.decorView)
            StartDriver.findByText(main.window.decorView, name)?.also { tile = it } != null
        }
        var item: View = tile ?: error("no tile $name in ${texts(main)}")
        while (item.parent !is RecyclerView) item = item.parent as View
        tap(item)
        return waitForStarted(main) ?: error("the tile opened nothing")
    }

    /** The layout pass a frame gives a list that asked for one: the device tab's list, inside Compose, gets none from this looper. */
    private fun layOut(view: View) {
        if (view is RecyclerView && view.isLayoutRequested) view.run {
            measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
            layout(left, top, right, bottom)
        } else if (view is android.view.ViewGroup) (0 until view.childCount).forEach { layOut(view.getChildAt(it)) }
    }

    /** The Intent the device tab's helmet tile starts. */
    fun helmetIntent(backend: Backend): Intent {
        val device = backend.state.devices.first()
        val item = com.velrarix.core_common.device.DeviceItemBean(device.code, "", "iHelmet", "1", device.modelNo, device.name)
        return Intent().setClassName(StartDriver.app, "com.velrarix.feature_work.devices.helmet.work.TreatHelmetActivity")
            .putExtras(android.os.Bundle().apply { putParcelable("param_parcelable", item); putString("param_type", "iHelmet") })
    }

    /** Opens the applicator's treatment screen by a tap on its device-tab tile (animations off, frames as the clock moves). */
    fun openApplicator(backend: Backend): Activity {
        shadowOf(StartDriver.app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        val main = deviceTab(backend)
        kotlinx.coroutines.runBlocking { com.velrarix.core_common.network.CommonRepository.queryUserArchivalInfo() } // what a login leaves: the member's id
        val intent = openTile(main.get(), backend.state.devices.first { it.type == "applicator" }.name)
        main.pause().stop()
        // animations off (the developer setting): the screen's endless loading spinner would keep every frame busy
        android.provider.Settings.Global.putFloat(StartDriver.app.contentResolver, android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        // frames only as the clock moves on (WorkDriver.idleUntil), not in every idle
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        org.robolectric.shadows.ShadowChoreographer.setFrameDelay(java.time.Duration.ofMillis(16))
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
    }

    fun <T : Activity> launch(intent: Intent): T {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    fun texts(activity: Activity): List<String> = viewTexts(activity.window.decorView)

    /** The Compose roots of [activity]'s window and of the dialogs shown over it (Compose's Dialog has a window of its own). */
    private fun composeRoots(activity: Activity): List<androidx.compose.ui.platform.ViewRootForTest> {
        fun roots(view: View): List<androidx.compose.ui.platform.ViewRootForTest> = when (view) {
            is androidx.compose.ui.platform.ViewRootForTest -> listOf(view)
            is android.view.ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
            else -> emptyList()
        }
        val dialogs = org.robolectric.shadows.ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }
        return (listOf(activity.window.decorView) + dialogs).flatMap { roots(it) }
    }

    private fun nodes(node: androidx.compose.ui.semantics.SemanticsNode): List<androidx.compose.ui.semantics.SemanticsNode> =
        listOf(node) + node.children.flatMap { nodes(it) }

    /**
     * The texts of [activity]'s Compose nodes, read from its root's semantics without waiting for Compose to
     * be idle (screens with endless animations never are).
     */
    fun composeTexts(activity: Activity): List<String> {
        return composeRoots(activity).flatMap { root ->
            nodes(root.semanticsOwner.unmergedRootSemanticsNode).flatMap { node ->
                node.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.Text).orEmpty().map { it.text }
            }
        }
    }

    /** Taps the Compose node whose merged texts include [text] (its click action), as a finger would. */
    fun tapCompose(activity: Activity, text: String): Boolean {
        val node = composeRoots(activity).flatMap { nodes(it.semanticsOwner.rootSemanticsNode) }
            .firstOrNull { n ->
                n.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.Text).orEmpty().any { it.text == text } &&
                    n.config.getOrNull(androidx.compose.ui.semantics.SemanticsActions.OnClick) != null
            } ?: return false
        return node.config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action?.invoke() == true
    }

    /** The Intent the route [path] starts with [extras], as a tile's tap routes it. */
    fun routed(path: String, extras: android.os.Bundle): Intent {
        StartDriver.handRouterThisApp()
        com.velrarix.core_common.manager.ActivityManager.router(path, extras)
        return shadowOf(StartDriver.app).nextStartedActivity ?: error("the route $path opened nothing")
    }

    private fun viewTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is android.widget.TextView -> listOf(view.text.toString())
        view is android.view.ViewGroup -> (0 until view.childCount).flatMap { viewTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

/** The device tab's test classes: the backend stand-in runs for the class (each class has a JVM of its own). */
@RunWith(RobolectricTestRunner::class)
abstract class DeviceScreens {
    companion object {
        val backend = Backend()

        @BeforeClass
        @JvmStatic
        fun startBackend() = StartDriver.startBackend(backend)

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }
}
