/*
 * Contract for fetching treatment records through suspending calls: every record at once, one
 * month's records selected by a time string, or the records of every month.
 */
package com.velrarix.feature_work.devices.base.record

import com.velrarix.feature_work.devices.comb.record.MonthRecords
import com.velrarix.feature_work.devices.comb.record.TreatRecordData
import com.velrarix.feature_work.devices.comb.record.TreatRecordsBean

interface TreatRecordRepository {
    suspend fun requestAllRecord() : TreatRecordData
    suspend fun requestRecordByMonth(time: String):  TreatRecordsBean
    suspend fun requestAllMonthRecord() : List<MonthRecords>

}
