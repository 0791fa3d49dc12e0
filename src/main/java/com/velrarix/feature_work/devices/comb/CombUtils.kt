/*
 * Builds the fixed DeviceInfoBean for a comb from its device code. DeviceTypeComb maps the code
 * prefix to a type, and a when then fills in that type's hardware values. A null code, or a code
 * whose type is UNKNOWN, gives null.
 */
package com.velrarix.feature_work.devices.comb

import com.velrarix.feature_work.devices.base.device.DeviceInfoBean

object CombUtils {
    /**
     * 通过设备id/连接码生成设备基本信息，这些信息不由用户调整
     * @param code    设备码
     * @param hardwareInfo    硬件信息
     */
    fun generateDeviceInfo(code: String?, hardwareInfo: String? = null): DeviceInfoBean? {
        if (code == null) {
            return null
        }
        var deviceInfoBean: DeviceInfoBean? = null
        val deviceTypeComb = DeviceTypeComb.getDeviceTypeByCode(code)

        // For example, "CB1234" maps to SC12 and gets 12, hasXKg false, hasPortable false and
        // chargingTime 8. UNKNOWN falls to the empty else branch, so the bean stays null.
        when (deviceTypeComb) {
            DeviceTypeComb.SC16Pro ->
                deviceInfoBean = DeviceInfoBean(
                    code, deviceTypeComb.name, 16, hasXKg = true,
                    hasPortable = true, chargingTime = 6
                )
            DeviceTypeComb.SC12 ->
                deviceInfoBean = DeviceInfoBean(
                    code, deviceTypeComb.name, 12, hasXKg = false,
                    hasPortable = false, chargingTime = 8
                )
            DeviceTypeComb.SC8Dual ->
                deviceInfoBean = DeviceInfoBean(
                    code, deviceTypeComb.name, 8, hasXKg = false,
                    hasPortable = false, chargingTime = 11
                )
            DeviceTypeComb.SC6Dual ->
                deviceInfoBean = DeviceInfoBean(
                    code,
                    deviceTypeComb.name,
                    6,
                    hasXKg = false,
                    hasPortable = false,
                    chargingTime = 11
                )
            // This is the only branch that uses a fixed display name in place of the enum name,
            // and it passes 0 as the third value.
            DeviceTypeComb.C_SERVER ->
                deviceInfoBean = DeviceInfoBean(
                    code,
                    "服务码",
                    0,
                    hasXKg = false,
                    hasPortable = false,
                    chargingTime = 11
                )
            else -> {}
        }
        // The safe call sets hardwareInfo only when a bean was built. When the caller omits it, it
        // stays null.
        deviceInfoBean?.hardwareInfo=hardwareInfo
        return deviceInfoBean
    }

}
