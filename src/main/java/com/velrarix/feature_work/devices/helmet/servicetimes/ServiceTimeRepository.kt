/*
 * Wraps four network endpoints in suspend functions, each run through the inherited call helper.
 * The lookups return a ScanResultBean and the binds return an Int. Each exists in a plain and a
 * comb variant, and the caller picks between them.
 */
package com.velrarix.feature_work.devices.helmet.servicetimes

import com.velrarix.feature_work.devices.helmet.device.ScanResultBean
import com.velrarix.feature_work.network.BaseWorkRepository

object ServiceTimeRepository : BaseWorkRepository(){

    suspend fun queryServerTimes(code: String): ScanResultBean {
        return call { network.queryServerTimes(code) }
    }

    suspend fun queryCombServerTimes(code: String): ScanResultBean {
        return call { network.queryCombServerTimes(code)}
    }

    /**
     * The returned Int is stored by the view model as the remaining helmet service count.
     */
    suspend fun bindDeviceCode(code: String):Int{
        return call { network.bindDeviceCode(code) }
    }

    suspend fun bindDeviceCodeComb(code: String):Int{
        return call { network.bindDeviceCodeComb(code) }
    }

}
