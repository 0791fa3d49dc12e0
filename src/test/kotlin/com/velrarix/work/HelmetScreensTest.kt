package com.velrarix.work

import android.Manifest
import android.app.Activity
import android.provider.CalendarContract
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.velrarix.backend.Backend
import com.velrarix.feature_work.R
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboCursor

/**
 * The screens the helmet's treatment page opens: the reminder (saved with its calendar event), the treatment
 * calendar, the device info, the service times and the effect photos.
 */
@RunWith(RobolectricTestRunner::class)
class HelmetScreensTest {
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
        System.setProperty("fastble.minuteMillis", "600000")
        shadowOf(StartDriver.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    private fun treatment(): Activity = WorkDriver.launch(WorkDriver.helmetIntent(backend))

    /** Taps [id] on [from] and opens the screen it starts. */
    private fun open(from: Activity, id: Int): Activity {
        from.findViewById<View>(id)!!.performClick()
        return WorkDriver.launch(WorkDriver.waitForStarted(from) ?: error("nothing started"))
    }

    @Test
    fun aReminderIsSavedWithItsCalendarEvent() {
        val calendars = RoboCursor().apply { setColumnNames(listOf(CalendarContract.Calendars._ID)); setResults(arrayOf(arrayOf<Any>(7))) }
        shadowOf(StartDriver.app.contentResolver).setCursor(CalendarContract.Calendars.CONTENT_URI, calendars)
        val remind = open(treatment(), R.id.cl_remind)
        remind.findViewById<SwitchCompat>(R.id.switch_is_open)!!.isChecked = true
        remind.findViewById<View>(R.id.picker_hour)!!.performClick()
        remind.findViewById<View>(R.id.btn_save)!!.performClick()

        assertTrue(WorkDriver.idleUntil { backend.state.work.reminders["helmet"] != null })
        assertEquals(1, backend.state.work.reminders.getValue("helmet")["isOpen"])
        assertTrue(WorkDriver.idleUntil {
            shadowOf(StartDriver.app.contentResolver).insertStatements.any { it.uri == CalendarContract.Events.CONTENT_URI }
        })
    }

    @Test
    fun theCalendarShowsTheMonthsSessions() {
        val now = System.currentTimeMillis()
        backend.state.work.helmetRecords += listOf(mapOf("createDtm" to now, "isFinish" to true), mapOf("createDtm" to now - 60_000, "isFinish" to true))
        val record = open(treatment(), R.id.cl_record)
        val times = record.findViewById<TextView>(R.id.tv_total_treat_times)!!
        assertTrue("shows ${times.text}", WorkDriver.idleUntil { times.text.contains("2") })
    }

    @Test
    fun theDeviceInfoShowsTheConnectedHelmet() {
        val treat = treatment()
        val info = treat.findViewById<TextView>(R.id.tv_device_info)!!
        assertTrue(WorkDriver.idleUntil(15_000) { info.text == "LTD200S" })
        val device = open(treat, R.id.tv_device_info)
        assertTrue("shows ${WorkDriver.texts(device)}", WorkDriver.idleUntil { WorkDriver.texts(device).contains("H0240000001") })
    }

    @Test
    fun theEffectPhotosAreListed() {
        backend.state.work.helmetEffects += mapOf("createDtm" to 1_700_000_000_000L, "topViewUrl" to "/img/top.png",
            "hairlineUrl" to "/img/hairline.png", "afterViewUrl" to "/img/after.png", "partialViewUrl" to "/img/partial.png")
        val effect = open(treatment(), R.id.tv_effect)
        assertTrue("shows ${WorkDriver.texts(effect)}", WorkDriver.idleUntil { WorkDriver.texts(effect).any { it.contains("2023") } })
    }
}
