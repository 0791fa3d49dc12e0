/*
 * Opens the helmet's treatment screen with a 600000 minuteMillis so the session keeps running, and
 * waits for the 工作中 status. It then taps the device-info entry and checks that the started screen
 * lists helmet number H0240000001 and model LTD200S. A single Backend is started before the class
 * and stopped after it.
 */
package com.velrarix.work

import android.widget.TextView
import com.velrarix.backend.Backend
import com.velrarix.feature_work.R
import com.velrarix.start.StartDriver
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The device info screen the helmet's treatment screen opens once its helmet is connected. */
@RunWith(RobolectricTestRunner::class)
class DeviceInfoTest {
    companion object {
        private val backend = Backend()

        @BeforeClass
        @JvmStatic
        fun startBackend() = StartDriver.startBackend(backend)

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    @Test
    fun theConnectedHelmetsModelAndNumberAreShown() {
        WorkDriver.signIn(backend)
        System.setProperty("fastble.minuteMillis", "600000")
        val treat = WorkDriver.launch<android.app.Activity>(WorkDriver.helmetIntent(backend))
        val status = treat.findViewById<TextView>(R.id.tv_status)!!
        // Gives the helmet up to 15 s to connect and start working before the entry is tapped.
        assertTrue(WorkDriver.idleUntil(15_000) { status.text == "工作中" })
        treat.findViewById<TextView>(R.id.tv_device_info)!!.performClick()
        // Robolectric only records the started intent, so it is launched here by hand.
        val info = WorkDriver.launch<android.app.Activity>(WorkDriver.waitForStarted(treat)!!)
        assertTrue(WorkDriver.idleUntil { WorkDriver.texts(info).containsAll(listOf("H0240000001", "LTD200S")) })
        info.finish()
        treat.finish()
        System.clearProperty("fastble.minuteMillis")
    }
}
