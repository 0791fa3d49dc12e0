/*
 * Supplies the info rows for an applicator device screen through the initInfoItems override of
 * DeviceBaseActivity. The rows are model, serial number, hardware and software versions, battery
 * capacity and app version. The serial number and both versions come from ApplicatorCache, so the
 * rows show whatever that cache holds when the list is built.
 */
package com.velrarix.feature_work.devices.applicator.device

import com.example.common_tools.utils.AppUtils
import com.velrarix.core_common.device.DeviceType
import com.velrarix.feature_work.R
import com.velrarix.feature_work.devices.applicator.work.ApplicatorCache
import com.velrarix.feature_work.devices.base.device.DeviceBaseActivity
import com.velrarix.feature_work.devices.base.device.DeviceInfoItem

class DeviceApplicatorActivity : DeviceBaseActivity() {

    /**
     * Returns six rows in a fixed order. The battery row always reads 1000mAh. The app version row
     * puts "Version " before the version name of this package. The serial number is read from the
     * cache twice: once to find the model and once for its own row.
     */
    override fun initInfoItems(): MutableList<DeviceInfoItem> {

        // The type is derived from the cached serial number, so the model row follows whatever
        // ApplicatorCache.getDeviceSN() holds when this runs.
        val deviceType = DeviceType.getDeviceTypeByCode(ApplicatorCache.getDeviceSN())

        //生成设备信息
        val applicatorInfo = mutableListOf(
            DeviceInfoItem(
                iconId = R.drawable.ic_device_applicator,
                title = getString(R.string.device_model),
                info = DeviceType.deviceName(deviceType.name)
            ),
            DeviceInfoItem(
                iconId = R.drawable.ic_device_sn,
                title = getString(R.string.devise_serial_number),
                info = ApplicatorCache.getDeviceSN()
            ),
            DeviceInfoItem(
                iconId = R.drawable.ic_device_hardware,
                title = getString(R.string.hardware_version),
                info = ApplicatorCache.getHardwareVersion()
            ),
            DeviceInfoItem(
                iconId = R.drawable.ic_device_software,
                title = getString(R.string.software_version),
                info = ApplicatorCache.getSoftwareVersion()
            ),


            DeviceInfoItem(
                iconId = R.drawable.ic_device_battery,
                title = getString(R.string.device_battery_capacity_applicator),
                info = "1000" + "mAh"
            ),

            DeviceInfoItem(
                iconId = R.drawable.ic_device_software,
                title = getString(R.string.device_app_version),
                info = "Version " + AppUtils.getAppVersionName(packageName)
            ),

        )

        return applicatorInfo
    }

    fun generateApplicatorInfo() {

    }
}
