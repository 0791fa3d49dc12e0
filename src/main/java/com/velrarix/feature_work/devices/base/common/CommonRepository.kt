/*
 * Wraps two network calls: one submits a person's supplementary details, the other fetches the
 * first helmet questions as a string-to-string map.
 */
package com.velrarix.feature_work.devices.base.common

import com.velrarix.feature_work.network.BaseWorkRepository

class CommonRepository : BaseWorkRepository() {

    /**
     * 提交补充信息
     * @param [realName] 真名
     * @param [birthDate] 出生日期
     * @param [gender] 性别
     */
    suspend fun commitSupplement(realName: String, birthDate: String, gender: String) {
        // The request is run only for its effect, so this function returns Unit.
        return callNoReturn {
            network.commitSupplement(realName, birthDate, gender)
        }
    }

    suspend fun getHelmetFirstQuestionData(): Map<String, String> {
        // The result of call is handed straight back as the map.
        return call {
            network.getHelmetFirstQuestionData()
        }
    }
}
