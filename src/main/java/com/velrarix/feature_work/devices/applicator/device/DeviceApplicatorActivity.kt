package com.velrarix.feature_work.devices.applicator.device

import com.example.common_tools.utils.AppUtils
import com.velrarix.core_common.device.DeviceType
import com.velrarix.feature_work.R
import com.velrarix.feature_work.devices.applicator.work.ApplicatorCache
import com.velrarix.feature_work.devices.base.device.DeviceBaseActivity
import com.velrarix.feature_work.devices.base.device.DeviceInfoItem

/**
 * Device info screen for the applicator, built from values held in ApplicatorCache.
 */
class DeviceApplicatorActivity : DeviceBaseActivity() {

    /**
     * Rows are returned in a fixed order: model, serial, hardware, software, battery, app version.
     * The battery row is the constant text "1000mAh" and is not read from the device.
     */
    override fun initInfoItems(): List<DeviceInfoItem> {

        // The type is derived from the cached serial number, so the model row follows whatever
        // ApplicatorCache.deviceSN holds when this runs.
        val deviceType = DeviceType.getDeviceTypeByCode(ApplicatorCache.deviceSN)

        //生成设备信息
        val applicatorInfo = mutableListOf(
            DeviceInfoItem(
                iconRes = R.drawable.ic_device_applicator,
                label = getString(R.string.device_model),
                value = DeviceType.deviceName(deviceType.name)
            ),
            DeviceInfoItem(
                iconRes = R.drawable.ic_device_sn,
                label = getString(R.string.devise_serial_number),
                value = ApplicatorCache.deviceSN
            ),
            DeviceInfoItem(
                iconRes = R.drawable.ic_device_hardware,
                label = getString(R.string.hardware_version),
                value = ApplicatorCache.hardwareVersion
            ),
            DeviceInfoItem(
                iconRes = R.drawable.ic_device_software,
                label = getString(R.string.software_version),
                value = ApplicatorCache.softwareVersion
            ),


            DeviceInfoItem(
                iconRes = R.drawable.ic_device_battery,
                label = getString(R.string.device_battery_capacity_applicator),
                value = "1000" + "mAh"
            ),

            DeviceInfoItem(
                iconRes = R.drawable.ic_device_software,
                label = getString(R.string.device_app_version),
                value = "Version " + AppUtils.getAppVersionName(packageName)
            ),

        )

        return applicatorInfo
    }

    fun generateApplicatorInfo() {

    }
}
