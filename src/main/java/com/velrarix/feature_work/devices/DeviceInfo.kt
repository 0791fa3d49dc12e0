/*
 * Holds one device's serial number, model, software and hardware versions, battery and feature
 * values.
 */
package com.velrarix.feature_work.devices

import com.velrarix.feature_work.devices.helmet.DeviceTypeHelmet

data class DeviceInfo(
    val sn: String?,
    val model: DeviceTypeHelmet,
    val softwareVersion: String,
    val hardwareVersion: String,
    val battery: String,
    val feature: String,
) {

    companion object {
        /**
         * Shared by every instance and mutable; stays null until something assigns it.
         */
        var currHardwareNumber: String? = null
    }

}
