/*
 * Drives the main screen's device tab under Robolectric against a Backend that each test class
 * starts once. The @Before step signs in, grants the camera permission, launches the main screen,
 * waits for the home feed, taps the device tab and waits for the first listed device. Each test
 * then hands the tab a code in one of two ways: as a scanner result put straight into the main
 * screen's result queue, or by running the scanner activity itself on a generated QR picture.
 * Outcomes are read from toasts, from the latest dialog's views and from the backend's device
 * list.
 */
package com.velrarix.home

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.velrarix.backend.Backend
import com.velrarix.backend.BindableCode
import com.velrarix.backend.Device
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.feature_home.R
import com.velrarix.start.StartDriver
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** The device tab's "add" tile: camera permission, the scanner /Common/ScanBind (a code read from an album picture), verify and bind. Each test class runs in a JVM of its own, and a test that taps a tab stands first in its class: from a JVM's second test on, a tab tap leaves Compose never idle. */
abstract class DeviceTabScreens {
    companion object {
        val backend = Backend()

        @BeforeClass
        @JvmStatic
        fun startBackend() = StartDriver.startBackend(backend)

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()

        /**
         * Used twice: to check the class of the intent the add tile starts, and to load that class
         * by name for the album test.
         */
        const val SCANNER = "com.velrarix.core_common.ui.activity.ScanBindActivity"
    }

    /**
     * An empty rule starts no activity of its own: the screens come from HomeDriver.launch, and
     * the rule only waits for and queries their Compose content.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    protected lateinit var activity: Activity

    /**
     * Runs after each test so that no screen from it is still drawing when the next test launches
     * its own.
     */
    @After
    fun close() = HomeDriver.closeAll()

    @Before
    fun deviceTab() {
        StartDriver.assumeStartChainInBuild()
        HomeDriver.signIn(backend)
        // Set before launch, because the main screen decides from this state whether to show the
        // daily sign-in prompt (see MainPromptsTest).
        backend.state.signedToday = true
        // Granted before launch because openScanner expects the scanner to be the next activity
        // started for a result once add is tapped.
        shadowOf(StartDriver.app).grantPermissions(Manifest.permission.CAMERA)
        activity = HomeDriver.launch(StartDriver.MAIN)
        // Waits for a home-feed text first, so the tab bar exists before it is tapped.
        assertTrue(HomeDriver.shows(compose, activity, "毛发百科"))
        HomeDriver.tap(compose, activity.getString(R.string.navigation_device))
        // The tab counts as shown once the backend's first device name is on screen; first()
        // throws if the backend lists no devices.
        assertTrue(HomeDriver.shows(compose, activity, backend.state.devices.first().name))
    }

    /** Taps "add": the scanner is started for a result. */
    protected fun openScanner(): Intent {
        activity.findViewById<View>(R.id.bt_device_add)!!.performClick()
        // The main looper runs until an intent started for a result is queued. Peeking leaves that
        // intent in place, and the next line takes it off the queue.
        StartDriver.idleUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val intent = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(SCANNER, intent.component?.className)
        return intent
    }

    /**
     * Answers the request from openScanner with RESULT_OK and the code under
     * ActivityManager.RESULT_SCAN_BIND. The device tab's result handling then runs as if the
     * scanner had read the code, without the scanner screen ever being built.
     */
    protected fun scanned(code: String) =
        shadowOf(activity).receiveResult(openScanner(), Activity.RESULT_OK, Intent().putExtra(ActivityManager.RESULT_SCAN_BIND, code))

    /**
     * Every call writes to the same qr.png in the app cache, overwriting the previous picture.
     */
    protected fun qrPicture(text: String): File {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300)
        val bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)
        // Copies the bit matrix one pixel at a time, 90,000 setPixel calls in all: a set module
        // becomes black and every other pixel white.
        for (x in 0 until 300) for (y in 0 until 300) bitmap.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
        // PNG is lossless, so the quality argument of 100 has no effect on the output.
        return File(StartDriver.app.cacheDir, "qr.png").apply { outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
    }

    /**
     * Only the most recent dialog is checked, so an older dialog still open behind it never
     * matches.
     */
    protected fun dialogShows(text: String, timeoutMs: Long = 10_000) = StartDriver.idleUntil(timeoutMs) {
        // The == true comparison turns the null from a missing dialog into false, so idleUntil
        // keeps waiting.
        ShadowDialog.getLatestDialog()?.let { it.isShowing && StartDriver.findByText(it.window!!.decorView, text) != null } == true
    }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DeviceBindTest : DeviceTabScreens() {
    @Test
    fun unknownBoundPackagingAndSingleModeCodesAreNotBound() {
        // An unknown code produces only a toast.
        scanned("H0Z9999999999")
        assertTrue(StartDriver.idleUntil { HomeDriver.toast()?.contains("unknown code") == true })
        // The code is put into both the device list and the bindable table, so it reads as a known
        // code that is already bound. Both entries stay in the shared state for the rest of the
        // class.
        backend.state.devices += Device("H0B0000000002", "iHelmet", "LTD200S", "iHelmet LTD200S")
        backend.state.home.bindable["H0B0000000002"] = BindableCode("iHelmet", "LTD200S", 5)
        scanned("H0B0000000002")
        assertTrue(StartDriver.idleUntil { HomeDriver.toast()?.contains("already bound") == true })
        // This code and the next one are answered with a dialog rather than a toast. The expected
        // texts are read from the app's string resources.
        scanned("CNH0000000001")
        assertTrue(dialogShows(activity.getString(com.velrarix.core_common.R.string.qr_code_project_hint)))
        scanned("H5A0000000001")
        assertTrue(dialogShows(activity.getString(R.string.single_mode_tip)))
        // None of the three codes that were never bound may have entered the device list.
        assertTrue(backend.state.devices.none { it.code in setOf("H0Z9999999999", "CNH0000000001", "H5A0000000001") })
    }
}

/** A code read from an album picture is verified, bound and listed. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DeviceAlbumBindTest : DeviceTabScreens() {
    @Test
    fun albumPictureCodeIsVerifiedBoundAndListed() {
        // The same request intent is kept both to build the scanner from it and to answer it
        // afterwards.
        val request = openScanner()
        val scanner = Robolectric.buildActivity(StartDriver.classOrNull(SCANNER)!!, request).setup().get()
        scanner.findViewById<View>(com.velrarix.core_common.R.id.albumLayout)!!.performClick()
        // Calls the picker's result listener directly with one LocalMedia whose real path is the
        // generated picture. The listener is read only after the album click, matching the order
        // of a real pick.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener
            .onResult(arrayListOf(LocalMedia().apply { realPath = qrPicture("H0A0000000001").path }))
        // The scanner finishes itself once it has decoded the picture; its result code and intent
        // are then read from its shadow.
        assertTrue(StartDriver.idleUntil { scanner.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).resultCode)
        // The scanner was built separately rather than started by the main screen, so its result
        // intent has to be handed to the main screen by hand.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, shadowOf(scanner).resultIntent)

        // the confirm dialog is drawn from the tab's state: Compose recomposes while the looper runs
        assertTrue(StartDriver.idleUntil { HomeDriver.settle(compose, 100); dialogShows("序列号：H0A0000000001", 0) })
        // The backend is asked to bind only after the confirm button in this dialog is tapped.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_scan_confirm)!!.performClick()
        assertTrue(StartDriver.idleUntil { backend.state.devices.any { it.code == "H0A0000000001" } })
        assertTrue(HomeDriver.shows(compose, activity, "iHelmet LTD200S"))
    }
}
