package com.velrarix.work

import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.velrarix.backend.Backend
import com.velrarix.backend.Device
import com.velrarix.feature_home.R
import com.velrarix.start.StartDriver
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.velrarix.feature_work.R as WorkR

/**
 * The comb's treatment from the device tab: the tile opens TreatCombActivity, which connects to the comb, sets
 * the light time the backend gives for its model, runs the session to its finish and uploads the record; a
 * vibration level tapped is written to the comb and shown once the comb reports it.
 */
@RunWith(RobolectricTestRunner::class)
class CombTreatmentTest {
    companion object {
        private val backend = Backend()

        @BeforeClass
        @JvmStatic
        fun startBackend() = StartDriver.startBackend(backend)

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun signedIn() {
        WorkDriver.signIn(backend)
        backend.state.devices += Device("CA24000000001", "comb", "SC16Pro", "Comb SC16Pro")
    }

    @Test
    fun combSessionUploadsItsRecordAndTakesAVibrationLevel() {
        val main = StartDriver.launch(StartDriver.MAIN)
        compose.onNodeWithText(main.getString(R.string.navigation_device), useUnmergedTree = true).performClick()
        val treat = WorkDriver.launch<android.app.Activity>(WorkDriver.openTile(main, "Comb SC16Pro"))
        assertEquals("com.velrarix.feature_work.devices.comb.work.TreatCombActivity", treat.javaClass.name)

        val high = treat.findViewById<TextView>(WorkR.id.tv_vibration_high)!!
        assertTrue("no session started", WorkDriver.idleUntil(20_000) { high.isShown })
        high.performClick()
        val selected = treat.getColor(WorkR.color.text_vibration_selected)
        assertTrue("level not shown", WorkDriver.idleUntil(5_000) { high.currentTextColor == selected })

        assertTrue("no record uploaded: ${WorkDriver.texts(treat)}",
            WorkDriver.idleUntil(30_000) { backend.state.work.combRecords.isNotEmpty() })
        assertEquals(true, backend.state.work.combRecords.single()["isFinish"])
    }

    @Test
    fun aCombReminderIsSaved() {
        org.robolectric.Shadows.shadowOf(StartDriver.app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        val main = StartDriver.launch(StartDriver.MAIN)
        compose.onNodeWithText(main.getString(R.string.navigation_device), useUnmergedTree = true).performClick()
        val treat = WorkDriver.launch<android.app.Activity>(WorkDriver.openTile(main, "Comb SC16Pro"))
        treat.findViewById<android.view.View>(WorkR.id.cl_remind)!!.performClick()
        val remind = WorkDriver.launch<android.app.Activity>(WorkDriver.waitForStarted(treat)!!)
        remind.findViewById<androidx.appcompat.widget.SwitchCompat>(WorkR.id.switch_is_open)!!.isChecked = true
        remind.findViewById<android.view.View>(WorkR.id.btn_save)!!.performClick()

        assertTrue(WorkDriver.idleUntil { backend.state.work.reminders["alopecia"] != null })
        assertEquals(1, backend.state.work.reminders.getValue("alopecia")["isOpen"])
    }
}
