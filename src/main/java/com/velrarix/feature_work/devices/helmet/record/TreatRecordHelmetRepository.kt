/*
 * Singleton helmet implementation of TreatRecordRepository, reading records through the network
 * client inherited from BaseWorkRepository. Each suspend method wraps one network query and
 * returns its result: all records, the month list, or one month's records picked by the time
 * string.
 */
package com.velrarix.feature_work.devices.helmet.record

import com.velrarix.feature_work.devices.base.record.TreatRecordRepository
import com.velrarix.feature_work.devices.comb.record.MonthRecords
import com.velrarix.feature_work.devices.comb.record.TreatRecordData
import com.velrarix.feature_work.devices.comb.record.TreatRecordsBean
import com.velrarix.feature_work.network.BaseWorkRepository

object TreatRecordHelmetRepository : BaseWorkRepository(), TreatRecordRepository {

    override suspend fun requestAllRecord(): TreatRecordData {
        // Goes through callOriginal, unlike the two month queries below, which use call.
        return callOriginal {
            network.queryTreatRecordAllHelmet()
        }
    }

    override suspend fun requestAllMonthRecord(): List<MonthRecords> {
        return call { network.queryTreatMonthRecords() }
    }

    override suspend fun requestRecordByMonth(time: String): TreatRecordsBean {
        return call { network.requestRecordByMonth(time) }
    }


}
