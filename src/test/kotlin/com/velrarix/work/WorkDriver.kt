package com.velrarix.work

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.velrarix.backend.Backend
import com.velrarix.core_common.cache.UserCache
import com.velrarix.start.StartDriver
import org.robolectric.Robolectric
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

    fun waitForStarted(from: Activity, timeoutMs: Long = 10_000): Intent? {
        var intent: Intent? = null
        idleUntil(timeoutMs) { StartDriver.nextStarted(from)?.also { intent = it } != null }
        return intent
    }

    /** Taps the device tab's tile that shows [name]; returns the Intent of the screen it opens. */
    fun openTile(main: Activity, name: String): Intent {
        var tile: View? = null
        idleUntil { StartDriver.findByText(main.window.decorView, name)?.also { tile = it } != null }
        var item: View = tile ?: error("no tile $name")
        while (item.parent !is RecyclerView) item = item.parent as View
        item.performClick()
        return waitForStarted(main) ?: error("the tile opened nothing")
    }

    /** The Intent the device tab's helmet tile starts. */
    fun helmetIntent(backend: Backend): Intent {
        val device = backend.state.devices.first()
        val item = com.velrarix.core_common.device.DeviceItemBean(device.code, "", "iHelmet", "1", device.modelNo, device.name)
        return Intent().setClassName(StartDriver.app, "com.velrarix.feature_work.devices.helmet.work.TreatHelmetActivity")
            .putExtras(android.os.Bundle().apply { putParcelable("param_parcelable", item); putString("param_type", "iHelmet") })
    }

    fun <T : Activity> launch(intent: Intent): T {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    fun texts(activity: Activity): List<String> = viewTexts(activity.window.decorView)

    private fun viewTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is android.widget.TextView -> listOf(view.text.toString())
        view is android.view.ViewGroup -> (0 until view.childCount).flatMap { viewTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
