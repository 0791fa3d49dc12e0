/*
 * Exposes the helmet's treatment requests as suspend functions on a single shared object. Each
 * function runs one `network` request inside an inherited helper: `call` for typed results,
 * `callNoReturn` for uploads, and `callOriginal` for the full record query.
 */
package com.velrarix.feature_work.devices.helmet.work

import com.example.common_tools.utils.JsonUtils
import com.velrarix.feature_work.common.TreatmentRecord
import com.velrarix.feature_work.devices.comb.record.TreatRecordData
import com.velrarix.feature_work.devices.comb.record.TreatRecordsCountBean
import com.velrarix.feature_work.devices.comb.work.CombLightTimeBean
import com.velrarix.feature_work.devices.helmet.WorkModeBean
import com.velrarix.feature_work.network.BaseWorkRepository

object TreatHelmetRepository : BaseWorkRepository() {

    /** 请求光照时间 * */
    suspend fun requestCombLightTime(): List<CombLightTimeBean> =
        call {
            this.network.requestCombLightTime()
        }

    /** 上传治疗记录   * */
    suspend fun putTreatRecordList(treatRecordList: List<TreatmentRecord>) {
        // The record list is serialized before entering `callNoReturn`, so the request receives a
        // single JSON string, and any failure in `toJson` happens outside the wrapper.
        val json = JsonUtils.toJson(treatRecordList)
        callNoReturn {
            this.network.putTreatRecords(json)
        }
    }

    /** 上传湿度   * */
    suspend fun putHumidity(temp: String, humidity: String, count: Int, initHumidity: String, time: String) {
        callNoReturn {
            // All five values are forwarded unchanged and in the same order.
            this.network.putHumidityRecord(temp, humidity, count, initHumidity, time)
        }
    }


    /*查询记录*/
    suspend fun queryTreatAllRecords(): TreatRecordData {
        // Unlike the other queries, this uses `callOriginal` rather than `call`.
        return callOriginal {
            this.network.queryTreatRecordAllHelmet()
        }
    }

    /*请求治疗本月计数信息*/
    suspend fun requestTreatCountMonth(): TreatRecordsCountBean {
        return call {
            this.network.requestTreatCountMonth()
        }
    }

    /** 查询当前工作模式 */
    suspend fun queryWorkMode(deviceModel: String): WorkModeBean? =
        call {
            // `deviceModel` is passed straight through, and the declared result may be null.
            this.network.queryWorkMode(deviceModel)
        }


}
