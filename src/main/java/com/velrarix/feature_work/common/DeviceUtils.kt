/*
 * Turns raw device strings into display data. A hardware number is split into hardware and
 * software parts. A device code is mapped through DeviceType to a DeviceInfoBean, whose name, size
 * number, flags and battery string depend on the type. For several models, the battery string and
 * name also depend on isNewVersion, which compares characters 5 to 7 of the code with "21A" as
 * text.
 */
package com.velrarix.feature_work.common

import com.velrarix.core_common.device.DeviceType
import com.velrarix.feature_work.devices.base.device.DeviceInfoBean

/**
 * In generateDeviceHardwareInfo, "H 01\nS 02\nX" gives hardware "H01" and software "S02". Lines
 * after the second are dropped, and input without a newline gets an empty software string.
 */
object DeviceUtils {
    /**
     * 根据硬件编号生成对应的设备信息。
     *
     * @param hardwareNumber 硬件编号字符串。
     * @return 返回生成的 [DeviceHardwareInfo] 对象，如果硬件编号为空则返回 null。
     */
    fun generateDeviceHardwareInfo(hardwareNumber: String?): DeviceHardwareInfo? {
        // 如果硬件编号为空，则返回 null
        if (hardwareNumber.isNullOrEmpty()) {
            return null
        }
        // 分割硬件编号字符串
        val hardwareAndSoftware = hardwareNumber.split("\n")

        // 获取硬件编号
        val hardware = hardwareAndSoftware[0].replace(" ", "")

        // 获取软件编号，如果分割结果多于一项，则取软件编号，否则默认为空字符串
        val software = if (hardwareAndSoftware.size > 1) hardwareAndSoftware[1].replace(" ", "") else ""

        // 返回生成的 DeviceHardwareInfo 对象
        return DeviceHardwareInfo(hardware, software)
    }

    /**
     * 根据硬件 ID 生成设备信息。
     *
     * @param code 硬件 ID.
     * @param hardwareInfo 硬件信息.
     * @return 生成的设备信息，如果无法识别设备类型则返回 null.
     */
    fun generateDeviceInfo(code: String?, hardwareInfo: String? = null): DeviceInfoBean? {
        // 如果硬件 ID 为空，则返回 null
        if (code == null) return null

        // 根据设备版本确定电池容量
        val type = if (isNewVersion(code)) "3400mAh" else "2600mAh"
        // 根据硬件 ID 获取设备类型
        val deviceType = DeviceType.getDeviceTypeByCode(code)

        // 根据设备类型生成对应的设备信息
        val deviceInfoBean = when (deviceType) {
            // The 200, 160 and 120 models always get "3400mAh", while 88, 66 and 36 use the
            // version-based value. For example, a code whose characters 5 to 7 are "20C" sorts
            // below "21A", so it gets "2600mAh" and, for LTD88S, the name "LTD88Lite".
            DeviceType.LTD200S -> DeviceInfoBean(code, deviceType.name, 200, connSupport = false, isPower = true, 6, "3400mAh")
            DeviceType.LTD160S -> DeviceInfoBean(code, getTypeLTD160S(code), 160, connSupport = false, isPower = true, 6, "3400mAh")
            DeviceType.LTD120S -> DeviceInfoBean(code, deviceType.name, 120, connSupport = false, isPower = true, 6, "3400mAh")
            DeviceType.LTD88S -> DeviceInfoBean(code, getTypeLTD88S(code), 88, connSupport = false, isPower = true, 6, type)
            DeviceType.LTD66S -> DeviceInfoBean(code, deviceType.name, 66, connSupport = false, isPower = true, 6, type)
            DeviceType.LTD36S -> DeviceInfoBean(code, getTypeLTD36S(code), 36, connSupport = false, isPower = true, 6, type)
            DeviceType.LTD200B -> DeviceInfoBean(code, deviceType.name, 200, connSupport = false, isPower = true, 6, "3400mAh")
            DeviceType.LTD160B -> DeviceInfoBean(code, deviceType.name, 160, connSupport = false, isPower = true, 6, "3400mAh")
            DeviceType.LTD120B -> DeviceInfoBean(code, deviceType.name, 120, connSupport = false, isPower = true, 6, "3400mAh")
            DeviceType.LTD88B -> DeviceInfoBean(code, deviceType.name, 88, connSupport = false, isPower = true, 6, type)
            DeviceType.LTD66B -> DeviceInfoBean(code, deviceType.name, 66, connSupport = false, isPower = true, 6, type)
            DeviceType.LTD36B -> DeviceInfoBean(code, deviceType.name, 36, connSupport = false, isPower = true, 6, type)
            // The five server types share one entry and pass no battery string, so
            // DeviceInfoBean's own default applies.
            DeviceType.SERVER_ONE, DeviceType.SERVER_TWO, DeviceType.SERVER_THREE,
            DeviceType.SERVER_FOUR, DeviceType.SERVER_FIVE -> DeviceInfoBean(code, deviceType.name, 36, connSupport = false, isPower = true, 6)
            DeviceType.SC16Pro -> DeviceInfoBean(code, deviceType.name, 16, connSupport = true, isPower = true, 6)
            DeviceType.SC12 -> DeviceInfoBean(code, deviceType.name, 12, connSupport = false, isPower = false, 8)
            DeviceType.SC8Dual -> DeviceInfoBean(code, deviceType.name, 8, connSupport = false, isPower = false, 11)
            DeviceType.SC6Dual -> DeviceInfoBean(code, deviceType.name, 6, connSupport = false, isPower = false, 11)
            // C_SERVER gets a fixed display name instead of its enum name, and 0 as its size
            // number.
            DeviceType.C_SERVER -> DeviceInfoBean(code, "服务码", 0, connSupport = false, isPower = false, 11)
            else -> null
        }
        // Hardware info is attached only when a type matched, and unrecognized codes return null
        // without it.
        deviceInfoBean?.setHardwareInfo(hardwareInfo)
        return deviceInfoBean
    }

    /**
     * 判断设备是否为新版本。
     *
     * @param helmetNumber 设备编号。
     * @return 如果是新版本设备则返回 true，否则返回 false。
     */
    fun isNewVersion(helmetNumber: String): Boolean {
        // 如果设备编号长度小于 8，则默认为新版本
        if (helmetNumber.length < 8) return true
        // 判断第 5 到第 7 位是否大于等于 "21A"
        return "21A" <= helmetNumber.substring(5, 8)
    }

    /**
     * 根据设备编号获取 LTD88S 设备类型名称。
     */
    fun getTypeLTD88S(helmetNumber: String): String {
        // 如果是新版本设备则返回 LTD88S，否则返回 LTD88Lite
        return if (isNewVersion(helmetNumber)) "LTD88S" else "LTD88Lite"
    }

    /**
     * 根据设备编号获取 LTD36S 设备类型名称。
     */
    fun getTypeLTD36S(helmetNumber: String): String {
        // 如果是新版本设备则返回 LTD36S，否则返回 LTD36Air
        return if (isNewVersion(helmetNumber)) "LTD36S" else "LTD36Air"
    }

    /**
     * 根据设备编号获取 LTD160S 设备类型名称。
     */
    fun getTypeLTD160S(helmetNumber: String): String {
        // 如果是新版本设备则返回 LTD160S，否则返回 LTD160Pro
        return if (isNewVersion(helmetNumber)) "LTD160S" else "LTD160Pro"
    }
}
