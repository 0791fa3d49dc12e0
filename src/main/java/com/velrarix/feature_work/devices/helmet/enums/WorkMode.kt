/*
 * Pairs the two work modes with codes "01" and "00". The lookup returns the exact match, or null
 * otherwise.
 */
package com.velrarix.feature_work.devices.helmet.enums

enum class WorkMode(val code: String) {
    SINGLE_MODE("01"),// 单机模式
    NETWORK_MODE("00");// 联网模式

    companion object {
        fun getWorkStateByCode(code: String): WorkMode? {
            WorkMode.values().forEach {
                if (it.code == code) {
                    return it
                }
            }

            return null
        }
    }
}
