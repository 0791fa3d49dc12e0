/*
 * Suspend wrappers that load applicator reminders, or save them from a JSON string, through the
 * inherited network client.
 */
package com.velrarix.feature_work.devices.applicator.remind

import com.velrarix.feature_work.network.BaseWorkRepository

object RemindApplicatorRepository : BaseWorkRepository() {

    suspend fun queryRemindApplicatorData() = call {
        network.queryRemindApplicator()
    }

    suspend fun saveRemindApplicator(listJson:String) = callDataNullable {
        network.saveRemindApplicator(listJson)
    }
}
