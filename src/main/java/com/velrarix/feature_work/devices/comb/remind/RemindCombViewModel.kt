/*
 * Schedules, changes and cancels daily comb reminders, either as one alopecia reminder or as three
 * morning, noon and evening reminders, and loads the allowed reminder hours. Each public method
 * runs its work in a `launch` coroutine. That work turns hour and minute strings into a date,
 * reports the on/off state and formatted times to `RemindRepository`, and keeps the device
 * calendar in step through `CalendarEventUtils`. Reminder times and calendar event ids are stored
 * in `CombCache`, which is the state shared between the open and close calls. Results reach the UI
 * only through the three LiveData fields, always set with `postValue` so background work can
 * publish them.
 */
package com.velrarix.feature_work.devices.comb.remind

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.example.common_tools.utils.ResourcesUtils
import com.example.common_tools.utils.StringUtils
import com.velrarix.core_common.base.BaseViewModel
import com.velrarix.core_common.base.launch
import com.velrarix.core_common.cache.UserCache
import com.velrarix.core_common.device.DiagnosisType
import com.velrarix.core_common.utils.TimeUtils
import com.velrarix.feature_work.R
import com.velrarix.feature_work.devices.comb.CombCache
import com.velrarix.feature_work.utils.CalendarEventUtils
import kotlinx.coroutines.delay

class RemindCombViewModel : BaseViewModel() {
    val repository = RemindRepository

    /**
     * Holds a localized message saying whether a reminder was set, updated or cleared.
     */
    val saveResult: MutableLiveData<String> = MutableLiveData()
    val timeIntervalResult: MutableLiveData<TimeIntervalEntity> = MutableLiveData()
    val mCombAlopicia: MutableLiveData<CombAlopicia> = MutableLiveData()

    /**
     * Single-reminder overload: the server call comes first, then the cached time, then the
     * calendar event. If the repository call throws, the rest of the block does not run, so the
     * cache and the calendar stay as they were.
     */
    fun openOrUpdateRemind(
        context: Context,
        amHour: String,
        amMinute: String
    ) {
        launch {
            // `beginAt.time` is the epoch-millisecond value that both the cache and the calendar
            // event receive.
            val beginAt = TimeUtils.getDateByHourMinute(amHour.toInt(), amMinute.toInt())

            val amTime = TimeUtils.formatDefault(beginAt)

            repository.putRemindAlopeciaComb(true, amTime)

            CombCache.saveRemindTimeCombAlopicia(beginAt.time)

            val oldEventId = CombCache.getAlopiciaemindEventId()
            // An id of zero or less means no event was ever stored. `&&` short-circuits, so the
            // calendar is only queried for positive ids. The query also catches an event that was
            // removed from the calendar outside the app; in that case a new event is added
            // instead.
            if (oldEventId > 0 && CalendarEventUtils.queryEvent(context, oldEventId.toString())) {
                CalendarEventUtils.updateEvent(context, oldEventId, beginAt.time, 1)
                saveResult.postValue(ResourcesUtils.getString(R.string.update_remind_success))
            } else {
                val alopiciaRemindEventId =
                    CalendarEventUtils.addCalenderEvent(
                        context,
                        ResourcesUtils.getString(R.string.remind_hint_title),
                        "",
                        beginAt.time,
                        true
                    )
                // A failed insert returns no positive id, so the previously stored id stays. The
                // next call will query it again and fall through to adding.
                if (alopiciaRemindEventId > 0) {
                    CombCache.saveAlopiciaRemindEventId(alopiciaRemindEventId)
                }
                saveResult.postValue(ResourcesUtils.getString(R.string.set_remind_success))
            }
        }
    }

    /**
     * Three-slot overload. Each slot independently updates its existing event or adds a new one.
     * Only the evening slot's branch decides the message: if the morning event was updated but the
     * evening one was added, the "set" message is posted.
     */
    fun openOrUpdateRemind(
        context: Context,
        amHour: String,
        amMinute: String,
        noonHour: String,
        noonMinute: String,
        pmHour: String,
        pmMinute: String
    ) {
        launch {
            val beginAt = TimeUtils.getDateByHourMinute(amHour.toInt(), amMinute.toInt())
            val beginAtNoon = TimeUtils.getDateByHourMinute(noonHour.toInt(), noonMinute.toInt())
            val beginAtPm = TimeUtils.getDateByHourMinute(pmHour.toInt(), pmMinute.toInt())

            val amTime = TimeUtils.formatDefault(beginAt)
            val noonTime = TimeUtils.formatDefault(beginAtNoon)
            val pmTime = TimeUtils.formatDefault(beginAtPm)

            repository.updateRemindComb(true, amTime, noonTime, pmTime)

            CombCache.saveRemindTimeCombAm(beginAt.time)
            CombCache.saveRemindTimeCombNoon(beginAtNoon.time)
            CombCache.saveRemindTimeCombPm(beginAtPm.time)

            val oldAmEventId = CombCache.getRemindCombAmEventId()
            if (oldAmEventId > 0 && CalendarEventUtils.queryEvent(context, oldAmEventId.toString())) {
                CalendarEventUtils.updateEvent(context, oldAmEventId, beginAt.time, 1)
            } else {
                val remindCombAmEventId =
                    CalendarEventUtils.addCalenderEvent(
                        context,
                        ResourcesUtils.getString(R.string.remind_hint_title),
                        "",
                        beginAt.time,
                        true
                    )
                if (remindCombAmEventId > 0) {
                    CombCache.saveRemindCombAmEventId(remindCombAmEventId)
                }
            }

            // The three calendar writes are separated by two 400 ms pauses, so the result arrives
            // at least 800 ms after the repository call.
            delay(400)

            val oldNoonEventId = CombCache.getRemindCombNoonEventId()
            if (oldNoonEventId > 0 && CalendarEventUtils.queryEvent(context, oldNoonEventId.toString())) {
                CalendarEventUtils.updateEvent(context, oldNoonEventId, beginAtNoon.time, 1)
            } else {
                val remindCombNoonEventId =
                    CalendarEventUtils.addCalenderEvent(
                        context,
                        ResourcesUtils.getString(R.string.remind_hint_title),
                        "",
                        beginAtNoon.time,
                        true
                    )
                if (remindCombNoonEventId > 0) {
                    CombCache.saveRemindCombNoonEventId(remindCombNoonEventId)
                }
            }

            delay(400)

            val oldPmEventId = CombCache.getRemindCombPmEventId()
            if (oldPmEventId > 0 && CalendarEventUtils.queryEvent(context, oldPmEventId.toString())) {
                CalendarEventUtils.updateEvent(context, oldPmEventId, beginAtPm.time, 1)
                saveResult.postValue(ResourcesUtils.getString(R.string.update_remind_success))
            } else {
                val remindCombPmEventId =
                    CalendarEventUtils.addCalenderEvent(
                        context,
                        ResourcesUtils.getString(R.string.remind_hint_title),
                        "",
                        beginAtPm.time,
                        true
                    )
                if (remindCombPmEventId > 0) {
                    CombCache.saveRemindCombPmEventId(remindCombPmEventId)
                }
                saveResult.postValue(ResourcesUtils.getString(R.string.set_remind_success))
            }
        }
    }

    /**
     * The time is still built and sent with `false`, so the server receives a time even when the
     * reminder is turned off. The cached event id is not cleared here; on the next open,
     * `queryEvent` decides whether that id is reused.
     */
    fun closeRemind(
        context: Context,
        amHour: String,
        amMinute: String
    ) {
        launch {
            val beginAt = TimeUtils.getDateByHourMinute(amHour.toInt(), amMinute.toInt())

            val amTime = TimeUtils.formatDefault(beginAt)

            repository.putRemindAlopeciaComb(false, amTime)

            val alopiciaRemindEventId = CombCache.getAlopiciaemindEventId()
            if (alopiciaRemindEventId > 0) {
                CalendarEventUtils.deleteEvent(context, alopiciaRemindEventId)
            }
            saveResult.postValue(ResourcesUtils.getString(R.string.clear_remind))
        }
    }

    /**
     * In this overload the calendar events are deleted before the repository call. If the
     * repository call throws, the events are already gone and no message is posted.
     */
    fun closeRemind(
        context: Context,
        amHour: String,
        amMinute: String,
        noonHour: String,
        noonMinute: String,
        pmHour: String,
        pmMinute: String
    ) {
        launch {
            val remindCombAmEventId = CombCache.getRemindCombAmEventId()
            val remindCombNoonEventId = CombCache.getRemindCombNoonEventId()
            val remindCombPmEventId = CombCache.getRemindCombPmEventId()

            if (remindCombAmEventId > 0) {
                CalendarEventUtils.deleteEvent(context, remindCombAmEventId)
            }
            if (remindCombNoonEventId > 0) {
                CalendarEventUtils.deleteEvent(context, remindCombNoonEventId)
            }
            if (remindCombPmEventId > 0) {
                CalendarEventUtils.deleteEvent(context, remindCombPmEventId)
            }

            val beginAt = TimeUtils.getDateByHourMinute(amHour.toInt(), amMinute.toInt())
            val beginAtNoon = TimeUtils.getDateByHourMinute(noonHour.toInt(), noonMinute.toInt())
            val beginAtPm = TimeUtils.getDateByHourMinute(pmHour.toInt(), pmMinute.toInt())

            val amTime = TimeUtils.formatDefault(beginAt)
            val noonTime = TimeUtils.formatDefault(beginAtNoon)
            val pmTime = TimeUtils.formatDefault(beginAtPm)

            repository.updateRemindComb(false, amTime, noonTime, pmTime)
            saveResult.postValue(ResourcesUtils.getString(R.string.clear_remind))
        }
    }

    /**
     * Posts nothing at all for users who are not diagnosed as white-hair.
     */
    fun queryRemindTimeInterval() {
        launch {
            // Only white-hair users have comb time intervals
            if (!isWhiteHair) {
                return@launch
            }
            val result = repository.queryRemindTimeInterval()
            // Only the hour part of each `HHMM` pair is used. For example, a morning window from
            // 06:30 to 09:00 gives the hours [6, 7, 8, 9], and the minutes are dropped.
            val morningStartTime = TimeUtils.getHourMinuteByHHMM(result.combTime.morningStartTime)
            val morningEndTime = TimeUtils.getHourMinuteByHHMM(result.combTime.morningEndTime)
            val amList = getHours(morningStartTime.first, morningEndTime.first)

            val noonStartTime = TimeUtils.getHourMinuteByHHMM(result.combTime.afternoonStartTime)
            val noonEndTime = TimeUtils.getHourMinuteByHHMM(result.combTime.afternoonEndTime)
            val noonList = getHours(noonStartTime.first, noonEndTime.first)

            val pmStartTime = TimeUtils.getHourMinuteByHHMM(result.combTime.eveningStartTime)
            val pmEndTime = TimeUtils.getHourMinuteByHHMM(result.combTime.eveningEndTime)
            val pmList = getHours(pmStartTime.first, pmEndTime.first)

            // If the response has no `comb` object, the open flag defaults to 0.
            timeIntervalResult.postValue(
                TimeIntervalEntity(
                    result.comb?.isOpen ?: 0,
                    amList,
                    noonList,
                    pmList
                )
            )
        }
    }

    fun queryRemindAlopeciaTimeInterval() {
        launch {
            mCombAlopicia.postValue(repository.queryRemindAlopeciaTimeInterval())
        }
    }

    /**
     * These getters read `CombCache` on every access, so they always reflect the latest saved
     * values rather than a snapshot.
     */
    val isOpenRemind get() = CombCache.isRemindComb()

    val remindTimeAlopicia get() = CombCache.getRemindTimeCombAlopicia()

    // 早梳提醒时间
    val remindTimeAm get() = CombCache.getRemindTimeCombAm()
    val remindTimeNoon get() = CombCache.getRemindTimeCombNoon()
    val remindTimePm get() = CombCache.getRemindTimeCombPm()

    /**
     * Compares the cached diagnosis type with the white-hair code. `queryRemindTimeInterval` uses
     * this check to decide whether to fetch anything.
     */
    val isWhiteHair get() = UserCache.diagnosisType == DiagnosisType.DIAGNOSIS_TYPE_WHITE.code

    // Hours from startHour to endHour inclusive, wrapping past midnight
    private fun getHours(startHour: Int, endHour: Int): MutableList<Int> {
        val data = mutableListOf<Int>()
        // Worked example for a window that wraps past midnight: start 22 and end 2 give [22, 23,
        // 0, 1, 2]. Equal start and end give a single hour.
        if (startHour > endHour) {
            for (i in startHour until 24) {
                data.add(i)
            }
            for (i in 0..endHour) {
                data.add(i)
            }
        } else if (startHour <= endHour) {
            for (i in startHour..endHour) {
                data.add(i)
            }
        }
        return data
    }

    /**
     * Builds 60 labels, one for each minute from 0 to 59, each passed through `addZeroForNum` with
     * a length of 2.
     */
    private fun getMinute(): List<String> {
        val data = mutableListOf<String>()
        for (i in 0 until 60) {
            data.add(StringUtils.addZeroForNum(i.toString(), 2))
        }
        return data
    }
}
