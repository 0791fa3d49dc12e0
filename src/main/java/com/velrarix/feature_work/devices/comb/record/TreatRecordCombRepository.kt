/*
 * Singleton repository answering record queries: each override wraps one network query, two
 * through call and the all-records one through callOriginal.
 */
package com.velrarix.feature_work.devices.comb.record

import com.velrarix.feature_work.devices.base.record.TreatRecordRepository
import com.velrarix.feature_work.network.BaseWorkRepository

//获取所有记录数据
//获取有记录的月份数据
//通过月份数据获取该月记录
object TreatRecordCombRepository : BaseWorkRepository(), TreatRecordRepository {
    override suspend fun requestAllMonthRecord(): List<MonthRecords> = call {
        network.queryTreatMonthRecordsComb()
    }

    /**
     * Returns the whole TreatRecordData wrapper, code, msg and totals included.
     */
    override suspend fun requestAllRecord(): TreatRecordData = callOriginal {
        network.queryTreatAllRecordsComb()
    }

    override suspend fun requestRecordByMonth(time: String): TreatRecordsBean = call {
        network.requestRecordByMonth(time)
    }
}
