/*
 * Sends comb-device data to the server and fetches it back through the network client inherited
 * from BaseWorkRepository. Each request is wrapped in one of three inherited helpers: call,
 * callNoReturn or callOriginal. The treatment record list is turned into a JSON string with
 * JsonUtils before it is sent.
 */
package com.velrarix.feature_work.devices.comb.work

import com.example.common_tools.utils.JsonUtils
import com.velrarix.feature_work.common.TreatmentRecord
import com.velrarix.feature_work.devices.comb.record.TreatRecordData
import com.velrarix.feature_work.network.BaseWorkRepository

object TreatCombRepository : BaseWorkRepository() {

    /**
     *  获取梳子照射时长数据
     * **/
    suspend fun requestCombLightTime() = call { network.requestCombLightTime() }

    /**
     * 上传多条治疗记录
     * */
    suspend fun putTreatRecordList(treatRecordList: MutableList<TreatmentRecord>) =
        callNoReturn { network.putTreatRecordList(JsonUtils.toJson(treatRecordList)) }

    /**
     * 上传湿度数据
     *
     * 该方法接收梳子设备的湿度数据，并通过网络请求发送到服务器
     *
     * @param humidity 湿度数据
     * */
    suspend fun putHumidity(humidity: String?, count: Int, initHumidity: String?, time: String?) =
        callNoReturn {
            // All four values, nullable ones included, go to putHumidityComb unchanged and in the
            // same order.
            network.putHumidityComb(humidity, count, initHumidity, time)
        }

    /**
     * 查询所有治疗记录
     */
    suspend fun queryTreatAllRecordsComb() = callOriginal {
        // Unlike the other requests, this one is wrapped in callOriginal rather than call.
        network.queryTreatAllRecordsComb()
    }
}
