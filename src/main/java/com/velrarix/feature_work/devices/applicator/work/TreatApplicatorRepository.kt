/*
 * Singleton repository whose two suspend calls send treatment records passed as one string and
 * fetch DFU update data, each wrapped in callReturnAnyWay.
 */
package com.velrarix.feature_work.devices.applicator.work

import com.velrarix.feature_work.network.BaseWorkRepository

object TreatApplicatorRepository : BaseWorkRepository() {
    suspend fun putApplicatorTreatRecords(list: String) = callReturnAnyWay { network.putApplicatorTreatRecords(
        list) }

    suspend fun getDFUUpdateData() = callReturnAnyWay { network.getDFUUpdateData() }
}
