/*
 * Exposes applicator treatment records to the view model through the TreatRecordRepository
 * contract. Each suspend method wraps one request on the network object inherited from
 * BaseWorkRepository.
 */
package com.velrarix.feature_work.devices.applicator.record

import com.velrarix.feature_work.devices.base.record.TreatRecordRepository
import com.velrarix.feature_work.devices.comb.record.MonthRecords
import com.velrarix.feature_work.devices.comb.record.TreatRecordData
import com.velrarix.feature_work.devices.comb.record.TreatRecordsBean
import com.velrarix.feature_work.network.BaseWorkRepository

object TreatRecordApplicatorRepository : BaseWorkRepository(), TreatRecordRepository {
    /**
     * Unlike the two methods below, this wraps its request in callOriginal rather than call.
     */
    override suspend fun requestAllRecord(): TreatRecordData =
        callOriginal { network.queryTreatRecordAllApplicator() }

    override suspend fun requestRecordByMonth(time: String): TreatRecordsBean =
        call { network.requestRecordByMonth(time) }

    override suspend fun requestAllMonthRecord(): List<MonthRecords> =
        call { network.queryTreatMonthRecordsApplicator() }
}
