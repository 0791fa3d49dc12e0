/*
 * Each test opens TreatHelmetActivity from WorkDriver.helmetIntent after the sign-in and the
 * 600000 minuteMillis set in @Before. Tests shape the device through fastble.* system properties
 * and UserCache values. They assert on the status and time texts, or on what the screen starts or
 * shows. @After clears the device properties, so each session starts from the device defaults.
 */
package com.velrarix.work

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.velrarix.backend.Backend
import com.velrarix.core_common.cache.UserCache
import com.velrarix.core_common.device.DeviceItemBean
import com.velrarix.feature_work.R
import com.velrarix.start.StartDriver
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The rules the helmet's treatment rests on, on TreatHelmetActivity opened as the device tab opens it: the
 * work time follows the temperature, a device number of another kind is rewritten with the member's helmet
 * code, Bluetooth off asks to turn it on, no device found and a device that never answers.
 */
@RunWith(RobolectricTestRunner::class)
class HelmetRulesTest {
    companion object {
        private val backend = Backend()

        @BeforeClass
        @JvmStatic
        fun startBackend() = StartDriver.startBackend(backend)

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    @Before
    fun signedIn() {
        WorkDriver.signIn(backend)
        System.setProperty("fastble.minuteMillis", "600000")
    }

    @After
    fun deviceDefaults() {
        // Cleared after every test so that a property set by one test does not shape the next
        // session.
        listOf("fastble.device", "fastble.silent", "fastble.temperature", "fastble.number.helmet").forEach { System.clearProperty(it) }
    }

    private fun openHelmet(): android.app.Activity = WorkDriver.launch(WorkDriver.helmetIntent(backend))

    /**
     * Returns the minutes shown once the helmet works, for a given device temperature and cached
     * hair-loss degree.
     */
    private fun minutesShown(temperature: String, hairLossDegree: Int): String {
        System.setProperty("fastble.temperature", temperature)
        UserCache.hairLossDegree = hairLossDegree
        val treat = openHelmet()
        val time = treat.findViewById<TextView>(R.id.tv_time)!!
        val status = treat.findViewById<TextView>(R.id.tv_status)!!
        // The wait accepts any non-empty time other than 0. Its result is not asserted, so on a
        // timeout the caller's assertEquals reports whatever text is shown.
        WorkDriver.idleUntil(15_000) { status.text == "工作中" && time.text.toString() != "0" && time.text.isNotEmpty() }
        return time.text.toString()
    }

    @Test
    fun theWorkTimeFollowsTheTemperature() {
        // With degree 2 the time rises with temperature, from 25 minutes at 18.0 to 32 at 30.0.
        // Degree -1 at 30.0 gives 20, so the degree changes the result as well.
        assertEquals("25", minutesShown("18.0", 2))
        assertEquals("27", minutesShown("22.6", 2))
        assertEquals("32", minutesShown("30.0", 2))
        assertEquals("20", minutesShown("30.0", -1))
    }

    @Test
    fun aNumberOfAnotherKindIsRewrittenWithTheMembersHelmetCode() {
        // The device reports a CA-prefixed number while the member's helmet code starts with H;
        // reaching 工作中 shows that the session went on.
        System.setProperty("fastble.number.helmet", "CA24000000001")
        UserCache.setHelmetLastCode("H024000000001")
        val status = openHelmet().findViewById<TextView>(R.id.tv_status)!!
        assertTrue(status.text.toString(), WorkDriver.idleUntil(15_000) { status.text == "工作中" })
    }

    @Test
    fun bluetoothOffAsksToTurnItOn() {
        // Bluetooth is disabled on the shadow adapter and enabled again in finally, so later tests
        // find it on.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false)
        try {
            val treat = openHelmet()
            val started = WorkDriver.waitForStarted(treat)
            // The screen must start the system's enable-Bluetooth request.
            assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, started?.action)
        } finally {
            shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        }
    }

    @Test
    fun aDeviceThatNeverAnswersIsReported() {
        System.setProperty("fastble.silent", "true")
        // the controller arms its reply check once a process; this test process has run other sessions
        com.velrarix.feature_work.devices.base.work.BleBaseController::class.java.getDeclaredField("isCheckSingleModel")
            .apply { isAccessible = true }.setBoolean(com.velrarix.feature_work.devices.helmet.work.BleHelmetController, false)
        // With the flag reset, the controller checks for a reply again, and the silent device must
        // lead to the hint dialog.
        openHelmet()
        val hint = StartDriver.app.getString(R.string.cannot_read_light_record_from_hardware)
        // Searches the latest dialog's window for the hint text for up to 15 s.
        assertTrue(WorkDriver.idleUntil(15_000) {
            ShadowDialog.getLatestDialog()?.let { d -> StartDriver.findByText(d.window!!.decorView, hint) } != null
        })
    }
}
