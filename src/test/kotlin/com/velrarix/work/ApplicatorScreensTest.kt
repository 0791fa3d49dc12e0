package com.velrarix.work

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import cn.carbswang.android.numberpickerview.library.NumberPickerView
import com.velrarix.feature_work.R
import com.velrarix.feature_work.devices.applicator.record.TreatRecordApplicatorActivity
import com.velrarix.feature_work.devices.applicator.remind.RemindApplicatorActivity
import com.velrarix.start.StartDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

/** The applicator's device info and effect photos, reached by their entries on the treatment screen from its device-tab tile (a class, and JVM, of its own: that screen keeps Compose busy). */
class ApplicatorDeviceInfoTest : DeviceScreens() {
    @Test
    fun theDeviceInfoAndEffectEntriesShowTheApplicatorsData() {
        // Clears the firmware pair that `ApplicatorFirmwareTest` sets, so no update offer stands
        // before the entries.
        backend.state.work.firmware = null
        // `createDtm` is in epoch milliseconds; the effect screen is expected to show it as the
        // date asserted below.
        backend.state.work.applicatorEffects += mapOf("createDtm" to 1716192000000L, "topViewUrl" to "/e/1.png", "hairlineUrl" to "/e/2.png",
            "afterViewUrl" to "/e/3.png", "partialViewUrl" to "/e/4.png")
        val treat = WorkDriver.openApplicator(backend)
        // the device's number and versions are read once it is linked; its last use is uploaded after them
        assertTrue(WorkDriver.idleUntil(15_000) { backend.state.work.applicatorRecords.isNotEmpty() })
        // The tap starts an Activity; its Intent comes back from `waitForStarted(treat)`, and
        // `WorkDriver.launch` builds it.
        assertTrue(WorkDriver.tapCompose(treat, "设备信息"))
        val info = WorkDriver.launch<Activity>(WorkDriver.waitForStarted(treat)!!)
        // The failure message is the screen's texts, so a mismatch shows what the screen held
        // instead.
        assertTrue(WorkDriver.texts(info).toString(),
            WorkDriver.idleUntil { WorkDriver.texts(info).containsAll(listOf("D1", "D100000000001")) })
        info.finish()
        // The info screen is finished first, so the treatment screen is again the one whose next
        // start is awaited.
        assertTrue(WorkDriver.tapCompose(treat, "评估"))
        val effect = WorkDriver.launch<Activity>(WorkDriver.waitForStarted(treat)!!)
        assertTrue(WorkDriver.texts(effect).toString(), WorkDriver.idleUntil { WorkDriver.texts(effect).containsAll(listOf("2024-05-20", "顶")) })
        effect.finish()
        treat.finish()
    }
}

/** The applicator's reminders, reached by the treatment screen's entry from its device-tab tile (a class, and JVM, of its own: that screen keeps Compose busy). */
class ApplicatorRemindTest : DeviceScreens() {
    @Test
    fun twoRemindersSavedAtThePickedTimesAreListed() {
        backend.state.work.firmware = null
        val treat = WorkDriver.openApplicator(backend)
        assertTrue(WorkDriver.idleUntil(15_000) { backend.state.work.applicatorRecords.isNotEmpty() })
        assertTrue(WorkDriver.tapCompose(treat, "使用提醒"))
        val remind = WorkDriver.launch<RemindApplicatorActivity>(WorkDriver.waitForStarted(treat)!!)
        // Saved reminders fill these rows in order: the first save goes to row one, the second to
        // row two.
        val rows = listOf(remind.findViewById<TextView>(R.id.tvRemindOne)!!, remind.findViewById<TextView>(R.id.tvRemindTwo)!!)
        val times = (1..2).map { n ->
            WorkDriver.idleUntil(1_100) { false } // the page drops a save within a second of the last
            remind.findViewById<View>(R.id.btnAdd)!!.performClick()
            // The Activity's picker dialog is checked as shown before its pickers are read.
            assertTrue(WorkDriver.idleUntil { remind.pickerDialog?.isShow == true })
            val dialog = remind.pickerDialog!!
            val hour = dialog.getView<NumberPickerView>(R.id.pickerHour)!!
            repeat(n) { hour.performClick() } // a tap picks the next hour
            val time = "${hour.contentByCurrValue}:${dialog.getView<NumberPickerView>(R.id.pickerMinute)!!.contentByCurrValue}"
            dialog.getView<View>(R.id.btnSave)!!.performClick()
            // The backend must hold n reminders, and the nth row must be shown, before the next
            // round.
            assertTrue(WorkDriver.idleUntil { backend.state.work.applicatorReminders.size == n && rows[n - 1].isShown })
            time
        }
        // The stored `open` values are compared as the `Double` 1.0, not the `Int` 1.
        assertEquals(listOf(1.0, 1.0), backend.state.work.applicatorReminders.map { it["open"] })
        assertEquals(times, backend.state.work.applicatorReminders.map { "${it["alarmTime"]}".substring(11, 16) })
        assertEquals(times, rows.map { it.text.toString() })
        remind.finish()
        treat.finish()
    }
}

/** The applicator's usage records, reached by the treatment screen's entry from its device-tab tile (a class, and JVM, of its own). */
class ApplicatorRecordsTest : DeviceScreens() {
    @Test
    fun theRecordsShowTheMonthShownAndTheTotals() {
        backend.state.work.firmware = null
        val treat = WorkDriver.openApplicator(backend)
        // the device's last use (1.0 ml, now) is uploaded once it is linked
        assertTrue(WorkDriver.idleUntil(15_000) { backend.state.work.applicatorRecords.isNotEmpty() })
        val now = Calendar.getInstance()
        // The first day of last month, at minute 0; the hours are set below.
        val last = Calendar.getInstance().apply { add(Calendar.MONTH, -1); set(Calendar.DAY_OF_MONTH, 1); set(Calendar.MINUTE, 0) }
        listOf(12, 23).forEach { hour -> // last month: one use in the day, one after 22:30
            last.set(Calendar.HOUR_OF_DAY, hour)
            backend.state.work.applicatorRecords += mapOf("startDate" to "${last.timeInMillis}", "userId" to "1", "dosage" to "1.5")
        }
        assertTrue(WorkDriver.tapCompose(treat, "使用记录"))
        val record = WorkDriver.launch<Activity>(WorkDriver.waitForStarted(treat)!!)
        val monthTimes = record.findViewById<TextView>(R.id.tv_curr_month_times)!!
        assertTrue(WorkDriver.idleUntil { monthTimes.text.toString() == "1次" })
        // Integer division: in a 30-day month, one use gives 100 / 30 = 3%.
        assertEquals("${100 / now.getActualMaximum(Calendar.DAY_OF_MONTH)}%", record.findViewById<TextView>(R.id.tv_curr_month_rate)!!.text.toString())
        // Three uses in all: the device's own upload plus the two seeded ones.
        assertEquals("3次", record.findViewById<TextView>(R.id.tv_total_treat_times)!!.text.toString())
        // 1.0 ml from the device plus 1.5 + 1.5 seeded gives 4.0.
        assertEquals("4.0", record.findViewById<TextView>(R.id.tv_total_out_value)!!.text.toString())
        // Minutes since midnight, outside 05:30 (330) to 22:30 (1350). For example, 23:10 gives
        // 1390, so the device's own use counts beside the seeded 23:00 one and "2" is expected;
        // otherwise only the 23:00 one counts.
        val lateNow = (now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE)).let { it < 330 || it > 1350 }
        assertEquals(if (lateNow) "2" else "1", record.findViewById<TextView>(R.id.tv_total_stay_rate)!!.text.toString())
        // Switching to last month shows its two seeded uses; its rate divides by that month's
        // days, e.g. 100 / 31 = 3%.
        record.findViewById<View>(R.id.last_month)!!.performClick()
        assertTrue(WorkDriver.idleUntil { monthTimes.text.toString() == "2次" })
        assertEquals("${100 / last.getActualMaximum(Calendar.DAY_OF_MONTH)}%", record.findViewById<TextView>(R.id.tv_curr_month_rate)!!.text.toString())
        record.finish()
        treat.finish()
    }
}

/** The usage records' rules, opened as the records screen's icon opens them. */
class ApplicatorScreensTest : DeviceScreens() {
    /**
     * Runs before each test here, since these tests skip `openApplicator`.
     */
    @Before
    fun signedIn() {
        WorkDriver.signIn(backend)
        shadowOf(StartDriver.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    /**
     * Builds the Activity straight from an explicit Intent and takes it through `setup()`.
     */
    private fun <T : Activity> open(cls: Class<T>): T = Robolectric.buildActivity(cls, Intent(StartDriver.app, cls)).setup().get()

    @Test
    fun theRecordsRulesIconOpensTheRules() {
        val record = open(TreatRecordApplicatorActivity::class.java)
        // The title bar's second icon from `core_common`'s layout.
        record.findViewById<View>(com.velrarix.core_common.R.id.iv_base_second_icon)!!.performClick()
        val rules = WorkDriver.launch<Activity>(WorkDriver.waitForStarted(record)!!)
        assertTrue(WorkDriver.idleUntil { WorkDriver.composeTexts(rules).containsAll(listOf("使用规则", "不规范使用次数")) })
        rules.finish()
        record.finish()
    }

    @Test
    fun aReminderRowTappedTakesTheTimeSavedInItsPlace() {
        // One saved reminder at 08:00; the list is replaced, not added to.
        backend.state.work.applicatorReminders = listOf(mapOf("open" to 1, "advType" to "APPLICATOR", "alarmTime" to "2024-05-20 08:00:00"))
        val remind = open(RemindApplicatorActivity::class.java)
        val row = remind.findViewById<TextView>(R.id.tvRemindOne)!!
        assertTrue(WorkDriver.idleUntil { row.isShown })
        remind.findViewById<View>(R.id.rlRemindOne)!!.performClick()
        assertTrue(WorkDriver.idleUntil { remind.pickerDialog?.isShow == true })
        val dialog = remind.pickerDialog!!
        val hour = dialog.getView<NumberPickerView>(R.id.pickerHour)!!
        hour.performClick() // a tap picks the next hour
        val time = "${hour.contentByCurrValue}:${dialog.getView<NumberPickerView>(R.id.pickerMinute)!!.contentByCurrValue}"
        dialog.getView<View>(R.id.btnSave)!!.performClick()
        assertTrue(WorkDriver.idleUntil { row.text.toString() == time })
        // Still one reminder, now holding the new time: the tapped row's reminder is changed in
        // place, not added as a second.
        assertEquals(listOf(time), backend.state.work.applicatorReminders.map { "${it["alarmTime"]}".substring(11, 16) })
        remind.finish()
    }
}
