/*
 * Turns helmet treatment records fetched through the repository into calendar mark types, totals
 * and completion figures, and posts each result to LiveData for observers. Each launch block makes
 * one repository call and sorts every record's time of day into mark type "1" or "2" under a
 * per-date key. Month summaries are cached in monthRecords and looked up by the CalendarDate
 * stored through setCurrData. Until both are present, updateCurrMonthData posts nothing;
 * queryMonthRecords calls it once loading finishes.
 */
package com.velrarix.feature_work.devices.helmet.record

import androidx.lifecycle.MutableLiveData
import com.example.common_tools.utils.CollectionUtils
import com.example.common_tools.utils.StringUtils
import com.ldf.calendar.model.CalendarDate
import com.velrarix.core_common.base.launch
import com.velrarix.core_common.utils.TimeUtils
import com.velrarix.core_common.utils.getHour
import com.velrarix.core_common.utils.getMinute
import com.velrarix.feature_work.devices.base.record.TreatRecordBaseViewModel
import com.velrarix.feature_work.devices.base.record.TreatRecordRepository
import com.velrarix.feature_work.devices.comb.record.MonthRecords
import java.util.Date
import java.util.Locale

class TreatRecordHelmetViewModel: TreatRecordBaseViewModel() {

    override var repository: TreatRecordRepository = TreatRecordHelmetRepository
    val onMarkDataUpdate = MutableLiveData<HashMap<String, String>>()
    val onTotalTimes = MutableLiveData<Int>()
    val onFinishingRate = MutableLiveData<Pair<String, String>>()
    val onUpdateCurrMonthData = MutableLiveData<Pair<String, String>>()
    /**
     * Only requestRecordByMonth fills this map, and nothing here clears it, so marks from earlier
     * months stay and a later record on the same date overwrites the type; the same map instance
     * is posted each time.
     */
    var markData = HashMap<String, String>()

    private var monthRecords: List<MonthRecords>? = null

    private var currentDate: CalendarDate? = null

    fun requestRecordByMonth(time: String) {
        launch {
            val data = repository.requestRecordByMonth(time)
            data.lightDetail?.detailTimes?.let {
                it.forEach {
                    val date = TimeUtils.getDataByStr(it)
                    val hour = date.getHour()
                    val minute = date.getMinute()
                    // Minutes of the day; anything outside 05:30..22:30 gets mark type "2"
                    val time = hour * 60 + minute
                    // Example: 22:45 gives 22*60+45 = 1365, past 1350, so "2"; 05:30 gives exactly
                    // 330, inside the range, so "1".
                    val markType = if (time in 330..1350) "1" else "2"
                    markData[TimeUtils.getDateToYYYYmDString(date.time)] = markType
                }
                onMarkDataUpdate.postValue(markData)
            }
            onTotalTimes.postValue(data.totalLightNumber)
            onFinishingRate.postValue(Pair(data.finishData, data.totalStay))
            // Both values fall back to "0" when lightDetail is null.
            onUpdateCurrMonthData.postValue(Pair(data.lightDetail?.actualTimes ?: "0", data.lightDetail?.finishData ?: "0"))
        }
    }

    override fun queryTreatRecords() {
        launch {
            val data = repository.requestAllRecord()
            // One entry per day key; a day turns "2" as soon as any of its records is outside the
            // window, whatever its other records are.
            val countMap = HashMap<String, TreatRecordCountBean>()
            val markList = arrayListOf<Date>()
            val currentDate = Date()

            data.data?.let {r ->
                r.indices.forEach {
                    val time = r[it].createDtm
                    val date = Date(time)
                    val currYear = date.year == currentDate.year
                    val currMonth = date.month == currentDate.month
                    val hour = date.hours
                    val minute = date.minutes
                    var markType = "1"
                    // Minutes of the day; anything outside 05:30..22:30 gets mark type "2"
                    val temp = hour * 60 + minute
                    if (temp < 330 || temp > 1350) {
                        markType = "2"
                    }
                    val mills = time
                    val key = TimeUtils.getDateToYYYYmDString(mills)
                    var count = countMap[key]
                    // The first record of a day creates the entry with count 1 and type "1"; later
                    // ones only increment the count.
                    if (count == null) count = TreatRecordCountBean("1", 1)
                    else count.count++
                    if (markType == "2") count.markType = "2"
                    countMap[key] = count
                    markList.add(Date(mills))
                }
            }

            // Example: records at 07:00 and 23:10 on one day give count 2 and type "2", so that
            // day is posted as "2".
            onMarkDataUpdate.postValue(HashMap(countMap.mapValues { if (it.value.markType == "2") "2" else "1" }))
            // Equals the number of records in data.data, or 0 when it is null.
            onTotalTimes.postValue(markList.size)
            onFinishingRate.postValue(Pair(data.finishData, data.totalStay))
        }
    }

    fun queryMonthRecords() {
        launch {
            monthRecords = repository.requestAllMonthRecord()
            updateCurrMonthData()
        }
    }

    fun setCurrData(currentDate: CalendarDate?) {
        this.currentDate = currentDate
    }

    fun updateCurrMonthData() {
        if (CollectionUtils.isEmpty(monthRecords) || currentDate == null) return
        // Builds the year and zero-padded month key, so month 7 becomes "07", matched against
        // item.date below.
        val key = String.format(Locale.CHINESE, "%d-%02d", currentDate!!.year, currentDate!!.month)
        var num = "0"
        // These defaults are posted when no month record matches the key.
        var finishRate = "0.0%"
        for (item in monthRecords!!) {
            if (StringUtils.equals(item.date, key)) {
                num = item.actualTimes
                finishRate = item.finishData
                break
            }
        }
        onUpdateCurrMonthData.postValue(Pair(num, finishRate))
    }

    companion object {
        private const val TAG = "TreatRecordPresenter"
    }

}
