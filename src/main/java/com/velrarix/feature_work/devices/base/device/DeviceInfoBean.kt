/*
 * Holds a device model's fixed properties plus software and hardware versions, which
 * setHardwareInfo fills by parsing a raw string with DeviceUtils.
 */
package com.velrarix.feature_work.devices.base.device

import com.velrarix.feature_work.common.DeviceUtils

data class DeviceInfoBean(
    val code: String,
    val name: String,
    val lightCount: Int,

    val connSupport: Boolean,
    val isPower: Boolean,
    val workTime: Int,
    val battery: String = "900mAh",
    var softwareVersion: String? = null,
    var hardwareVersion: String? = null
) {

    /**
     * A null argument leaves both versions unchanged, while a null parse result sets both versions
     * to null.
     */
    fun setHardwareInfo(hardwareInfo: String?) {
        if (hardwareInfo == null) return
        val info = DeviceUtils.generateDeviceHardwareInfo(hardwareInfo)
        softwareVersion = info?.software
        hardwareVersion = info?.hardware
    }
}
