/*
 * Builds the info rows for the helmet device screen. It reads the connected helmet code and the
 * current hardware number from HelmetCache and passes them to DeviceUtils.generateDeviceInfo. The
 * possibly null result becomes six DeviceInfoItem rows, each pairing an icon and a title with one
 * field.
 */
package com.velrarix.feature_work.devices.helmet.device

import com.velrarix.feature_work.R
import com.velrarix.feature_work.common.DeviceUtils
import com.velrarix.feature_work.devices.base.device.DeviceBaseActivity
import com.velrarix.feature_work.devices.base.device.DeviceInfoItem
import com.velrarix.feature_work.devices.helmet.HelmetCache

class DeviceHelmetActivity : DeviceBaseActivity() {
    override fun initInfoItems(): MutableList<DeviceInfoItem> {
        val helmetInfo = DeviceUtils.generateDeviceInfo(
            HelmetCache.getHelmetCodeConnected(),
            HelmetCache.getCurrHardwareNumber()
        )
        // Every row falls back to an empty string when helmetInfo is null. The laser-count row is
        // the only one not copied straight from a field: it appends the counter 颗 to lightCount,
        // so a count of 200 shows as "200颗".
        val infoList = mutableListOf(
            DeviceInfoItem(
                iconId = R.drawable.ic_device_helmet,
                title = getString(R.string.device_model),
                info = helmetInfo?.name ?: ""
            ),
            DeviceInfoItem(
                iconId = R.drawable.ic_device_sn,
                title = getString(R.string.devise_serial_number),
                info = helmetInfo?.code ?: ""
            ),
            DeviceInfoItem(
                iconId = R.drawable.ic_device_hardware,
                title = getString(R.string.hardware_version),
                info = helmetInfo?.hardwareVersion ?: ""
            ),
            DeviceInfoItem(
                iconId = R.drawable.ic_device_software,
                title = getString(R.string.software_version),
                info = helmetInfo?.softwareVersion ?: ""
            ),
            DeviceInfoItem(
                iconId = R.drawable.ic_device_light,
                title = getString(R.string.laser_count),
                info = if (helmetInfo != null) {
                    "${helmetInfo.lightCount}颗"
                } else {
                    ""
                }
            ),
            DeviceInfoItem(
                iconId = R.drawable.ic_device_battery,
                title = getString(R.string.device_battery_capacity),
                info = helmetInfo?.battery ?: ""
            )
        )

        return infoList
    }

}
