/*
 * Turns applicator treatment records into calendar marks, totals and per-month figures, and
 * publishes each as LiveData from coroutines started by launch. queryTreatRecords fetches every
 * record and groups them by day into a count and an out-of-hours flag. It then posts one mark code
 * per day, plus overall totals. queryMonthRecords caches monthly summaries, and setCurrData stores
 * the selected date. updateCurrMonthData posts the selected month's times and finishing figure
 * only after both of these have been set.
 */
package com.velrarix.feature_work.devices.applicator.record

import androidx.lifecycle.MutableLiveData
import com.example.common_tools.utils.CollectionUtils
import com.example.common_tools.utils.StringUtils
import com.ldf.calendar.model.CalendarDate
import com.velrarix.core_common.base.launch
import com.velrarix.core_common.utils.TimeUtils
import com.velrarix.feature_work.devices.base.record.TreatRecordBaseViewModel
import com.velrarix.feature_work.devices.base.record.TreatRecordRepository
import com.velrarix.feature_work.devices.comb.record.MonthRecords
import java.util.Date
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale
import kotlin.Pair

class TreatRecordApplicatorViewModel : TreatRecordBaseViewModel() {
    override var repository: TreatRecordRepository = TreatRecordApplicatorRepository

    /**
     * Filled by queryMonthRecords and read by updateCurrMonthData, which does nothing while this
     * is null or empty.
     */
    private var monthRecords: List<MonthRecords>? = null

    val onMarkDataUpdate = MutableLiveData<HashMap<String, String>>()
    val onTotalTimes = MutableLiveData<Pair<String, String>>()
    val onFinishingRate = MutableLiveData<Pair<String, String>>()
    val onUpdateCurrMonthData = MutableLiveData<Pair<String, String>>()

    override fun queryTreatRecords() {
        launch {
            val result = repository.requestAllRecord()
            val itemCount: MutableMap<String, TreatRecordApplicatorCountBean> = HashMap()
            val dateList = mutableListOf<Date>()
            val currentDate = Date(System.currentTimeMillis())
            var markTime: String
            // When data is null the loop is skipped, so an empty mark map is posted, but the
            // totals from the same result are still posted.
            if (result.data != null) {
                for (bean in result.data!!) {
                    val oneBeanTimeStamp = bean.startDate
                    val oneBeanDate = Date(oneBeanTimeStamp)
                    if (oneBeanDate.year == currentDate.year) {
                        oneBeanDate.month - currentDate.month
                    }
                    // Minutes since local midnight; for example, 05:30 gives 5 * 60 + 30 = 330.
                    val currentMin = oneBeanDate.hours * 60 + oneBeanDate.minutes
                    //设置标记数据
                    markTime = TimeUtils.getDateToYYYYmDString(oneBeanTimeStamp)
                    // Records on the same day share one bean keyed by markTime; an existing bean
                    // has its count raised by one.
                    itemCount[markTime] = itemCount[markTime]?.let {
                        it.count = it.count + 1
                        it
                    } ?: TreatRecordApplicatorCountBean("1", 1)
                    // A record before 05:30 (330) or after 22:30 (1350) sets markType "2" on its
                    // day's bean; nothing clears the flag, so one such record marks the whole day.
                    if (currentMin < 330 || currentMin > 1350) {
                        itemCount[markTime]!!.markType = "2"
                    }
                    dateList.add(Date(oneBeanTimeStamp))
                }
            }
            val markData: MutableMap<String, String> = LinkedHashMap()
            for ((key, value) in itemCount) {
                // Mark code per day: "2" takes precedence over the count; otherwise one record
                // gives "3" and two or more give "4", e.g. records at 10:00 and 14:00 on one day
                // give "4".
                if (value.markType == "2") {
                    markData[key] = "2"
                } else {
                    markData[key] =
                        if (value.count == 1) "3" else "4"
                }
            }
            //通知当前月的筛检百分比，总人次和超标情况
            onMarkDataUpdate.postValue(HashMap(markData))
            onTotalTimes.postValue(Pair(result.totalQuantity, result.totalDosage))
            onFinishingRate.postValue(Pair(result.finishData, result.notStandardQuantity))
        }
    }

    fun queryMonthRecords() {
        launch {
            val result = repository.requestAllMonthRecord()
            monthRecords = result
            updateCurrMonthData()
        }
    }

    private var currentDate: CalendarDate? = null
    fun setCurrData(currentDate: CalendarDate?) {
        this.currentDate = currentDate
    }

    fun updateCurrMonthData() {
        // Returns without posting if either input is missing, so setCurrData and queryMonthRecords
        // must both have run first.
        if (CollectionUtils.isEmpty(this.monthRecords) || this.currentDate == null) return
        // Builds the key compared with MonthRecords.date; the month is zero-padded to two digits
        // after a hyphen, so month 3 becomes "-03".
        val selMonth = String.format(
            Locale.CHINESE, "%d-%02d",
            this.currentDate!!.year,
            this.currentDate!!.month
        )
        // These defaults are posted unchanged when no summary matches the selected month;
        // otherwise the first matching record supplies both values.
        var selMonthTimes = "0"
        var selMonthPercent = "0.0%"
        for (record in monthRecords!!) {
            if (StringUtils.equals(record.date, selMonth)) {
                selMonthTimes = record.actualTimes
                selMonthPercent = record.finishData
                break
            }
        }
        onUpdateCurrMonthData.postValue(Pair(selMonthTimes, selMonthPercent))
    }
}
