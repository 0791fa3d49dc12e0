package com.velrarix.feature_work.devices.base.device

/** A row of the device info screen: its icon, its label and the value (empty until a device is connected). */
data class DeviceInfoItem(val iconId: Int, val title: String, val info: String)
