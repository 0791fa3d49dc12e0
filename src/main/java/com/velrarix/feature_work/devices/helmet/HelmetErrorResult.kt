/*
 * Describes a device error as a key, a data string and an Int message; the companion holds the
 * known key and data codes.
 */
package com.velrarix.feature_work.devices.helmet

data class HelmetErrorResult(val key: String, val data: String, val msg: Int) {
    companion object Code {
        const val KEY_SINGLE_MODEL = "110"
        const val KEY_OTHER = "120"

        //电量过低
        const val LOW_BATTERY = "03"

        //充电中
        const val CHARGING = "05"
    }
}
