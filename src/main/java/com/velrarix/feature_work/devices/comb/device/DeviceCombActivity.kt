/*
 * Shows the connected comb's device details as a list of rows. Each row pairs an icon, a label and
 * a value. The values come from the device code and hardware data cached in CombCache, passed
 * through DeviceUtils.generateDeviceInfo.
 */
package com.velrarix.feature_work.devices.comb.device

import com.velrarix.feature_work.R
import com.velrarix.feature_work.devices.base.device.DeviceBaseActivity
import com.velrarix.feature_work.devices.base.device.DeviceInfoBean
import com.velrarix.feature_work.devices.base.device.DeviceInfoItem
import com.velrarix.feature_work.devices.comb.CombCache
import com.velrarix.feature_work.common.DeviceUtils

/**
 * des: 设备信息
 */
class DeviceCombActivity : DeviceBaseActivity() {

    override fun initInfoItems(): MutableList<DeviceInfoItem> {
        // generateDeviceInfo may return null. Each row then falls back to an empty value instead
        // of failing.
        val bean = DeviceUtils.generateDeviceInfo(CombCache.getCombCodeConnected(), CombCache.getCombHardware())
        // The rows run in this order: model, serial number, hardware, software, laser count and
        // battery. The laser count gets a 颗 suffix, so a lightCount of 3 shows as "3颗".
        return mutableListOf(
            DeviceInfoItem(R.drawable.ic_device_comb, getString(R.string.device_model), bean?.name ?: ""),
            DeviceInfoItem(R.drawable.ic_device_sn, getString(R.string.devise_serial_number), bean?.code ?: ""),
            DeviceInfoItem(R.drawable.ic_device_hardware, getString(R.string.hardware_version), bean?.hardwareVersion ?: ""),
            DeviceInfoItem(R.drawable.ic_device_software, getString(R.string.software_version), bean?.softwareVersion ?: ""),
            DeviceInfoItem(R.drawable.ic_device_light, getString(R.string.laser_count), if (bean == null) "" else "${bean.lightCount}颗"),
            DeviceInfoItem(R.drawable.ic_device_battery, getString(R.string.device_battery_capacity), bean?.battery ?: "")
        )
    }

}
