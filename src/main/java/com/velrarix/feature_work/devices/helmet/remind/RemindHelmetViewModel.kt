/*
 * Backs the helmet reminder screen and saves its reminder settings. Three LiveData fields carry
 * the repeat mode, a result message and the queried interval data. openOrUpdateRemind and
 * closeRemind send the setting to RemindRepository, store the time and repeat flag in HelmetCache,
 * and add, update or delete a device calendar event whose id HelmetCache keeps. Each of these runs
 * inside launch and reports back through postValue.
 */
package com.velrarix.feature_work.devices.helmet.remind

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.example.common_tools.utils.ResourcesUtils
import com.velrarix.core_common.base.BaseViewModel
import com.velrarix.core_common.base.launch
import com.velrarix.core_common.cache.UserCache
import com.velrarix.core_common.device.DiagnosisType
import com.velrarix.core_common.utils.TimeUtils
import com.velrarix.feature_work.R
import com.velrarix.feature_work.devices.comb.remind.CombAlopicia
import com.velrarix.feature_work.devices.comb.remind.RemindRepository
import com.velrarix.feature_work.devices.helmet.HelmetCache
import com.velrarix.feature_work.utils.CalendarEventUtils

class RemindHelmetViewModel : BaseViewModel() {
    val repository = RemindRepository
    val saveResult = MutableLiveData<String>()
    /**
     * True means repeat every day; the repository and calendar calls encode it as 1, and anything
     * else as 2.
     */
    val daysEvery = MutableLiveData<Boolean>()
    val mHelmetData = MutableLiveData<CombAlopicia>()

    // Defaults to every day while no value has been set
    fun isDayEvery(): Boolean {
        return daysEvery.value ?: true
    }

    fun initDayEvery() {
        daysEvery.postValue(HelmetCache.isRemindEvery())
    }

    fun isOpenRemind(): Boolean {
        return HelmetCache.isRemind()
    }

    fun getRemindTime(): Long {
        return HelmetCache.getRemindTime()
    }

    fun isWhiteHair(): Boolean {
        return UserCache.getDiagnosisType() == DiagnosisType.DIAGNOSIS_TYPE_WHITE.code
    }

    fun updateDayEvery(dayValue: Int) {
        // A dayValue of 1 gives true; any other value, such as 2, gives false.
        val every = dayValue == 1
        daysEvery.postValue(every)
    }

    fun onClickEvery() {
        // Since postValue applies later, a second read right after this call may still see the old
        // value.
        daysEvery.postValue(!isDayEvery())
    }

    fun openOrUpdateRemind(context: Context, hour: String, minute: String) {
        launch {
            // Both strings go through toInt, so text such as "08" becomes 8, and non-numeric text
            // throws.
            val time = TimeUtils.getDateByHourMinute(hour.toInt(), minute.toInt())
            repository.putRemindAlopeciaHelmet(
                true,
                if (daysEvery.value == true) 1 else 2,
                TimeUtils.formatDefault(time)
            )
            HelmetCache.saveRemindTime(time.time)
            HelmetCache.saveRemindEvery(isDayEvery())
            val eventId = HelmetCache.getRemindEventId()
            // The stored event is updated only if its id is positive and the calendar still finds
            // it; otherwise a new event is added.
            if (eventId > 0 && CalendarEventUtils.queryEvent(context, "$eventId")) {
                CalendarEventUtils.updateEvent(
                    context, eventId, time.time, if (daysEvery.value == true) 1 else 2
                )
                saveResult.postValue(ResourcesUtils.getString(R.string.update_remind_success))
            } else {
                val id = CalendarEventUtils.addCalenderEvent(
                    context, ResourcesUtils.getString(R.string.remind_hint_title), "", time.time, true
                )
                // The id is stored only when the insert returned a positive id, so otherwise the
                // old id stays in the cache.
                if (id > 0) {
                    HelmetCache.saveRemindEventId(id)
                }
                saveResult.postValue(ResourcesUtils.getString(R.string.set_remind_success))
            }
        }
    }

    fun closeRemind(context: Context, amHour: String, amMinute: String) {
        launch {
            val time = TimeUtils.getDateByHourMinute(amHour.toInt(), amMinute.toInt())
            repository.putRemindAlopeciaHelmet(
                false,
                if (daysEvery.value == true) 1 else 2,
                TimeUtils.formatDefault(time)
            )
            HelmetCache.saveRemindTime(time.time)
            HelmetCache.saveRemindEvery(isDayEvery())
            val eventId = HelmetCache.getRemindEventId()
            // Only a positive stored id is deleted, and the id stays in the cache afterwards.
            if (eventId > 0) {
                CalendarEventUtils.deleteEvent(context, eventId)
            }
            saveResult.postValue(ResourcesUtils.getString(R.string.clear_remind))
        }
    }

    fun queryRemindHelmetTimeInterval() {
        launch {
            mHelmetData.postValue(repository.queryRemindHelmetTimeInterval())
        }
    }
}
