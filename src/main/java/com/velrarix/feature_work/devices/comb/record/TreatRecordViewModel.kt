/*
 * Loads treatment records from the repository and turns them into LiveData for a calendar view.
 * Each record is bucketed by day: it adds to that day's count, and a start time outside 330 to
 * 1350 minutes after midnight flags the day. The day tallies become mark codes, and the total and
 * finishing rate are posted too. Month summaries are cached by queryMonthRecords.
 * updateCurrMonthData posts a month's summary only once both the cache and the date from
 * setCurrData are present.
 */
package com.velrarix.feature_work.devices.comb.record

import androidx.lifecycle.MutableLiveData
import com.example.common_tools.utils.CollectionUtils
import com.example.common_tools.utils.StringUtils
import com.ldf.calendar.model.CalendarDate
import com.velrarix.core_common.base.launch
import com.velrarix.core_common.cache.UserCache
import com.velrarix.core_common.device.DiagnosisType
import com.velrarix.core_common.utils.TimeUtils
import com.velrarix.feature_work.devices.base.record.TreatRecordBaseViewModel
import com.velrarix.feature_work.devices.base.record.TreatRecordRepository
import java.util.Date
import java.util.Locale

class TreatRecordViewModel : TreatRecordBaseViewModel() {

    override var repository: TreatRecordRepository = TreatRecordCombRepository

    companion object {
        private const val TAG = "TreatRecordPresenter"
    }

    /**
     * Replaced by each queryMonthRecords call and read by updateCurrMonthData.
     */
    private var monthRecords: List<MonthRecords>? = null
    private var currentDate: CalendarDate? = null

    /**
     * Maps each day key to a mark code: "2" abnormal, "1", "3" or "4" by use count.
     */
    val onMarkDataUpdate = MutableLiveData<HashMap<String, String>>()
    val onTotalTimes = MutableLiveData<Int>()
    val onFinishingRate = MutableLiveData<Pair<String, String>>()
    val onUpdateCurrMonthData = MutableLiveData<Pair<String, String>>()

    override fun queryTreatRecords() {
        launch {
            val res = repository.requestAllRecord()
            val countMap = HashMap<String, TreatRecordCountBean>()
            val dateList = ArrayList<Date>()
            val today = Date()
            res.data?.forEach {
                val date = Date(it.createDtm)
                val isSelectedMonth =
                    date.year == today.year && date.month == today.month
                // Minutes since local midnight; for example 05:29 gives 329, which is below 330,
                // so that day is flagged.
                val timeCount = date.hours * 60 + date.minutes

                val key = TimeUtils.getDateToYYYYmDString(it.createDtm)
                // Once any record on a day is flagged with "2", later records never clear that
                // flag.
                countMap[key]?.also { count ->
                    count.count = count.count + 1

                    // 如果使用时间不正常
                    if (timeCount < 330 || timeCount > 1350)
                        count.markType = "2"
                } ?: {
                    countMap[key] = TreatRecordCountBean("1", 1).also { count ->
                        // 如果使用时间不正常
                        if (timeCount < 330 || timeCount > 1350)
                            count.markType = "2"
                    }
                }.invoke()
                dateList.add(Date(it.createDtm))
            }
            HashMap<String, String>(countMap.size).apply {
                countMap.forEach { (key, value) ->
                    when {
                        value.markType == "2" -> put(key, "2")
                        value.count == 1 -> put(key, "1")
                        value.count == 2 -> put(key, "3")
                        else -> put(key, "4")
                    }
                }
                onMarkDataUpdate.postValue(this)
            }
            // This counts records, not distinct days.
            onTotalTimes.postValue(dateList.size)
            onFinishingRate.postValue(Pair(res.finishData, res.totalStay))
        }
    }

    fun queryMonthRecords(){
        launch {
            monthRecords = repository.requestAllMonthRecord()
            updateCurrMonthData()
        }
    }

    fun setCurrData(currentDate: CalendarDate?) {
        this.currentDate = currentDate
    }

    fun updateCurrMonthData() {
        // If either value is missing, nothing is posted.
        if (!CollectionUtils.isEmpty(monthRecords) && currentDate != null) {
            // The month is zero-padded to match record dates, so month 3 becomes "03".
            val currMonthDate = String.format(
                Locale.CHINESE,
                "%d-%02d",
                currentDate!!.year, currentDate!!.month
            )

            monthRecords!!.forEach { records ->
                if (StringUtils.equals(records.date, currMonthDate)) {
                    onUpdateCurrMonthData.postValue(Pair(records.actualTimes, records.finishData))
                    // This returns from updateCurrMonthData itself, so the first match wins and
                    // the zero default below is skipped.
                    return
                }
            }

            // With no matching month, zero times and a zero rate are shown.
            onUpdateCurrMonthData.postValue(Pair("0", "0.0%"))
        }
    }

    fun isWhiteHair(): Boolean {
        return UserCache.diagnosisType == DiagnosisType.DIAGNOSIS_TYPE_WHITE.code
    }

}
