/*
 * Runs the work feature's screens under Robolectric against one local HTTP Backend that the
 * companion starts before the first test and stops after the last, so every test reads and seeds
 * the same state. Before each test the user is signed in and notifications are allowed. A test
 * typically adds rows to backend.state.work, opens a screen either by class name or through a
 * routed intent, and then polls with WorkDriver.idleUntil until the screen's text or the backend's
 * state shows the expected result. Outgoing navigation is never launched: the test reads the
 * recorded intent, or opens it itself with open().
 */
package com.velrarix.work

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velrarix.backend.Backend
import com.velrarix.feature_work.R
import com.velrarix.start.StartDriver
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

/** The device screens without a device: reminders, the record calendar, effect photos, opened as the treatment screens open them. */
@RunWith(RobolectricTestRunner::class)
class WorkScreensTest {
    companion object {
        /**
         * One instance for the whole class, so records seeded by one test stay in its state for
         * the tests that run after it.
         */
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
        shadowOf(StartDriver.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    /**
     * Builds the activity named by the intent's explicit component and runs setup() through
     * create, start and resume; an intent with no component fails on the !! here.
     */
    private fun open(intent: Intent): android.app.Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<android.app.Activity>, intent).setup().get()

    @Test
    fun thePhotoViewersStartHelperPassesTheImageItShows() {
        // The base URL is the ihelmet.baseUrl system property, so the image path points at the
        // local backend.
        val url = "${System.getProperty("ihelmet.baseUrl")}img/solve/iHelmet.png"
        com.velrarix.feature_work.devices.base.work.PhotoViewDarkActivity.startActivity(StartDriver.app, "帮助", url)
        // Under Robolectric the start is only recorded; nextStartedActivity takes the recorded
        // intent so that its extras can be checked without opening the viewer.
        val started = shadowOf(StartDriver.app).nextStartedActivity!!
        assertEquals("帮助", started.getStringExtra(com.velrarix.feature_work.devices.base.work.PhotoViewDarkActivity.INTENT_KEY_TITLE))
        assertEquals(url, started.getStringExtra(com.velrarix.feature_work.devices.base.work.PhotoViewDarkActivity.INTENT_KEY_IMG_URL))
    }

    @Test
    fun aHelmetReminderIsSavedAtThePickedHour() {
        val remind = open(Intent().setClassName(StartDriver.app, "com.velrarix.feature_work.devices.helmet.remind.RemindHelmetActivity"))
        // The condition never holds, so this waits out the whole 3_000 limit to let the screen
        // load before the picker is read.
        WorkDriver.idleUntil(3_000) { false }
        val hour = remind.findViewById<cn.carbswang.android.numberpickerview.library.NumberPickerView>(R.id.picker_hour)!!
        hour.performClick() // a tap picks the next hour
        // The hour is read after the tap, so the assertion follows whatever value the picker moved
        // to.
        val picked = hour.getContentByCurrValue()
        remind.findViewById<androidx.appcompat.widget.SwitchCompat>(R.id.switch_is_open)!!.isChecked = true
        remind.findViewById<View>(R.id.btn_save)!!.performClick()
        // Saving happens through a request, so the test polls the backend's state instead of
        // checking it at once.
        assertTrue(WorkDriver.idleUntil { backend.state.work.reminders["helmet"] != null })
        val saved = backend.state.work.reminders["helmet"]!!
        assertEquals(1, saved["isOpen"])
        assertTrue("${saved["serviceTime"]}", (saved["serviceTime"] as String).contains(" $picked:"))
        assertTrue(WorkDriver.idleUntil { remind.isFinishing })
    }

    @Test
    fun theRecordCalendarShowsThisMonthsSessions() {
        // Both sessions fall on days 1 and 2 of the current month at noon. Noon keeps each
        // timestamp well inside its day.
        val month = Calendar.getInstance()
        listOf(1, 2).forEach { day ->
            val at = (month.clone() as Calendar).apply { set(Calendar.DAY_OF_MONTH, day); set(Calendar.HOUR_OF_DAY, 12) }
            backend.state.work.helmetRecords += mapOf("createDtm" to at.timeInMillis, "temperature" to "24.0")
        }
        val record = open(WorkDriver.routed("/Work/ActivityTreatRecordHelmet", Bundle()))
        // Integer division over the month's length gives 200/31 = 6 and "6%" for a 31-day month,
        // and 200/28 = 7 and "7%" for February.
        val rate = "${2 * 100 / month.getActualMaximum(Calendar.DAY_OF_MONTH)}%"
        val shown = record.findViewById<TextView>(R.id.tv_curr_month_rate)!!
        assertTrue(shown.text.toString(), WorkDriver.idleUntil { shown.text.toString() == rate })
        record.finish()
    }

    @Test
    fun effectPhotosAreListedByVisitAndAPhotoOpensItsDetail() {
        backend.state.work.helmetEffects += mapOf("createDtm" to 1716192000000L, "topViewUrl" to "/img/e/top.png",
            "hairlineUrl" to "/img/e/line.png", "afterViewUrl" to "/img/e/after.png", "partialViewUrl" to "/img/e/part.png")
        val effect = open(WorkDriver.routed("/Work/EffectGrayComb", Bundle().apply { putInt("param_type", 6) }))
        // 1716192000000 ms is 2024-05-20T00:00Z, so the expected date shows only in time zones at
        // or east of UTC.
        assertTrue(WorkDriver.texts(effect).toString(), WorkDriver.idleUntil { "2024-05-20" in WorkDriver.texts(effect) })
        val photos = effect.findViewById<RecyclerView>(R.id.rv_effect)!!.getChildAt(0).findViewById<RecyclerView>(R.id.rv_effect_image)!!
        // The visit has four image URLs. Child 3 is the last one, which the assertions below tie
        // to partialViewUrl and the part "局".
        WorkDriver.idleUntil(2_000) { photos.childCount == 4 }
        photos.getChildAt(3).performClick()
        val detail = WorkDriver.waitForStarted(effect)!!
        assertEquals("局", detail.getStringExtra("part"))
        assertTrue(detail.getStringArrayListExtra("picUrl")!!.single().endsWith("/img/e/part.png"))
        effect.finish()
    }

    @Test
    fun aScannedHelmetCodeAddsItsServiceTimes() {
        shadowOf(StartDriver.app).grantPermissions(Manifest.permission.CAMERA)
        val times = open(WorkDriver.routed("/Work/ActivityServiceTimes", Bundle().apply { putInt("param_type", 6) }))
        // The tap is retried inside idleUntil until the Compose node with that text exists and can
        // be tapped.
        assertTrue(WorkDriver.idleUntil { WorkDriver.tapCompose(times, "去添加") })
        WorkDriver.idleUntil { shadowOf(times).peekNextStartedActivityForResult() != null }
        val scanner = shadowOf(times).nextStartedActivityForResult.intent
        // A scanner result carrying the helmet code is delivered directly, so no camera or scan
        // screen runs.
        shadowOf(times).receiveResult(scanner, android.app.Activity.RESULT_OK,
            Intent().putExtra(com.velrarix.core_common.manager.ActivityManager.RESULT_SCAN_BIND, "H0A0000000001"))
        assertTrue(WorkDriver.idleUntil {
            org.robolectric.shadows.ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.dialog_scan_confirm)?.isShown == true
        })
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_scan_confirm)!!.performClick()
        assertTrue(WorkDriver.idleUntil { backend.state.devices.any { it.code == "H0A0000000001" } })
        // Only checks that some Compose text contains "5" once the device has been added.
        assertTrue(WorkDriver.idleUntil { WorkDriver.composeTexts(times).any { it.contains("5") } })
        times.finish()
    }

    @Test
    fun aProposalFromTheHistoryShowsTheDoctorsAdvice() {
        backend.state.work.helmetProposals += mapOf("id" to 7, "patientId" to 3, "type" to 1, "createDtm" to 1716192000000L,
            "hairLossType" to 1, "hairLossDegree" to 2, "hairLossDisease" to "0", "hairLossSortUrl" to "/img/p/sort.png", "graphic" to "", "graphicText" to "毛囊活跃",
            "ihelmetAdvice" to "每日佩戴头盔25分钟", "drugAdvice" to "", "lifeAdvice" to "早睡", "othersAdvice" to "")
        // The patients map is keyed by the id as a string, "3", which matches patientId 3 in the
        // proposal.
        backend.state.work.patients["3"] = mapOf("id" to 3, "createDtm" to 1716192000000L, "topViewUrl" to "/img/p/top.png",
            "hairlineUrl" to "/img/p/line.png", "afterViewUrl" to "/img/p/after.png", "partialViewUrl" to "/img/p/part.png")
        val history = open(WorkDriver.routed("/Work/HistoryProposes", Bundle().apply { putInt("param_type", 1) }))
        assertTrue(WorkDriver.idleUntil { "2024-05-20" in WorkDriver.texts(history) })
        history.findViewById<RecyclerView>(R.id.rc_history_report)!!.getChildAt(0).findViewById<View>(R.id.history_report_item)!!.performClick()
        // Tapping the first history row records an intent for the proposal screen, and the test
        // opens that intent itself.
        val proposal = open(WorkDriver.waitForStarted(history)!!)
        assertTrue(WorkDriver.idleUntil { WorkDriver.texts(proposal).containsAll(listOf("每日佩戴头盔25分钟", "早睡")) })
        proposal.finish()
        history.finish()
    }
}
