/*
 * Lists four wear and work state codes, "01" to "04", and resolves a code by linear scan. Unlike
 * LightMode's lookup, an unknown code gives null rather than a default.
 */
package com.velrarix.feature_work.devices.helmet.enums

enum class WorkState(val code: String) {

    WEAR_WORKING("01"),
    WEAR_NOT_WORK("02"),
    NOT_WEAR_NOT_WORK("03"),
    NOT_WEAR_WORKING("04");

    companion object {
        /**
         * 根据工作状态code 获取工作状态
         */
        fun getWorkStateByCode(code: String): WorkState? {
            WorkState.values().forEach {
                if (it.code == code) {
                    return it
                }
            }

            return null
        }
    }
}
