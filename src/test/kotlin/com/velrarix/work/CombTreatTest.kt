package com.velrarix.work

import android.os.Bundle
import android.widget.TextView
import com.velrarix.backend.Backend
import com.velrarix.core_common.device.DeviceItemBean
import com.velrarix.feature_work.R
import com.velrarix.start.StartDriver
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The comb's treatment screen, opened by the route its device-tab tile takes, with the device stand-in. */
@RunWith(RobolectricTestRunner::class)
class CombTreatTest {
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
    fun aCombSessionStartsAndTheVibrationLevelPickedIsShown() {
        WorkDriver.signIn(backend)
        System.setProperty("fastble.minuteMillis", "600000")
        val item = DeviceItemBean("CA24000000001", "", "comb", "2", "SC16Pro", "激光梳")
        val intent = WorkDriver.routed("/Work/ActivityTreatComb",
            Bundle().apply { putParcelable("param_parcelable", item); putString("param_type", "comb") })
        val treat = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<android.app.Activity>, intent).setup().get()
        val status = treat.findViewById<TextView>(R.id.tv_status)!!
        assertTrue(status.text.toString(), WorkDriver.idleUntil(15_000) { status.text.toString() in setOf("已启动", "光照中") })
        val high = treat.findViewById<TextView>(R.id.tv_vibration_high)!!
        high.performClick()
        val selected = StartDriver.app.getColor(R.color.text_vibration_selected)
        assertTrue(WorkDriver.idleUntil { high.currentTextColor == selected })
        treat.finish()
        System.clearProperty("fastble.minuteMillis")
    }
}
