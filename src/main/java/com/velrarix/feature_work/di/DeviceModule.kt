/*
 * A Dagger module that derives a singleton DeviceTypeHelmet and DeviceInfo from the shared string
 * mSn. bindDeviceType maps the first two characters of sn, or three for an "HA" prefix, to an enum
 * constant. bindDeviceInfo then uses that type to pick a light-count string and calls getBattery
 * for a capacity label. It also takes manufacturer and ble values from HelmetUtils. Both methods
 * default to mSn, so mSn should be assigned before they are called without an argument.
 */
package com.velrarix.feature_work.di

import com.example.common_tools.utils.ResourcesUtils
import com.velrarix.feature_work.R
import com.velrarix.feature_work.devices.DeviceInfo
import com.velrarix.feature_work.devices.helmet.DeviceTypeHelmet
import com.velrarix.feature_work.devices.helmet.DeviceTypeHelmet.*
import com.velrarix.feature_work.utils.HelmetUtils

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

/**
 * des: 硬件管理模块的依赖注入
 */
@Module
object DeviceModule {

    /**
     * Shared input for both provider defaults; while it is null, both providers yield UNKNOWN.
     */
    var mSn: String?=null

    @Singleton
    @Provides
    fun bindDeviceInfo(sn: String? = mSn): DeviceInfo {

        val deviceType = bindDeviceType(sn)
        // A null sn gives UNKNOWN with all five text fields empty.
        if (sn == null) return DeviceInfo(sn, UNKNOWN, "", "", "", "")
        val battery = getBattery(sn,deviceType)
        val hardwareInfo = HelmetUtils.getHardwareInfo(DeviceInfo.currHardwareNumber)
        val manufacturer = hardwareInfo.first
        val ble = hardwareInfo.second
        // Each B/S pair shares one count, passed as a string into the light_count resource format.
        // Any other type gets empty manufacturer, ble, battery and count, although the battery was
        // already computed.
        return when (deviceType) {
            LTD200B, LTD200S -> {
                val total = ResourcesUtils.getString(R.string.light_count,"200")
                DeviceInfo(sn, deviceType, manufacturer,ble,battery,total)
            }
            LTD160B, LTD160S-> {
                val total = ResourcesUtils.getString(R.string.light_count,"160")
                DeviceInfo(sn, deviceType, manufacturer,ble,battery,total)
            }
            LTD120B, LTD120S-> {
                val total = ResourcesUtils.getString(R.string.light_count,"120")
                DeviceInfo(sn, deviceType, manufacturer,ble,battery, total)
            }
            LTD88S, LTD88B-> {
                val total =  ResourcesUtils.getString(R.string.light_count,"88")
                DeviceInfo(sn, deviceType, manufacturer, ble,battery,total)
            }
            LTD66S, LTD66B-> {
                val total = ResourcesUtils.getString(R.string.light_count,"66")
                DeviceInfo(sn, deviceType, manufacturer, ble,battery,total)
            }
            LTD36S, LTD36B-> {
                val total = ResourcesUtils.getString(R.string.light_count,"36")
                DeviceInfo(sn, deviceType, manufacturer, ble,battery,total)
            }
            else -> DeviceInfo(sn, deviceType, "", "", "", "")
        }
    }

    private fun getBattery(sn: String,deviceType: DeviceTypeHelmet): String {
        // An sn shorter than 8 characters gets an empty battery label.
        if (sn.length < 8) return ""
        // Takes the characters at indices 5–7; for example, "ABCDE20Bx" yields "20B".
        val snParam = sn.substring(5, 8)

        // This is a lexicographic String comparison: "21A" > "20B" is true, so an LTD36S with that
        // sn gets "2600mAh". All other types, or a slice at or above "21A", get "3400mAh".
        return if ("21A" > snParam && deviceType in arrayOf(DeviceTypeHelmet.LTD36S, DeviceTypeHelmet.LTD36B, LTD66S, LTD66B, LTD88S, LTD88B))
            "2600mAh"
        else
            "3400mAh"
    }

    @Singleton
    @Provides
    fun bindDeviceType( sn: String? = mSn): DeviceTypeHelmet {
        if (sn == null) return UNKNOWN
        var code = sn

        if (code.length > 2)
            // For example, "XY9" becomes "XY"; an sn of one or two characters is used as it
            // stands.
            code = code.substring(0, 2)

        // "HA" 开头的序列号按前三位匹配
        if ("HA" == code)
            code = sn.substring(0, 3)

        for (t in DeviceTypeHelmet.values()) {
            if (t.code == code) return t
        }
        // When no enum code matches, only an "HA" prefix falls back to SERVER.
        return if (code.startsWith("HA")) DeviceTypeHelmet.SERVER else UNKNOWN
    }
}
