/*
 * Holds the device screen's state; the defaults mean there is no equipment data and no scan result
 * yet.
 */
package com.velrarix.feature_home.main

import androidx.compose.runtime.mutableStateListOf
import com.velrarix.core_common.device.DeviceItemBean
import com.velrarix.core_common.device.EquipmentData
import com.velrarix.feature_home.device.ScanBean

/**
 * deviceList is typed as a read-only List but defaults to a snapshot list.
 */
data class DeviceUiState(
	val equipmentData: EquipmentData? = null,
	val deviceList: List<DeviceItemBean> = mutableStateListOf(),
	val scanResult: ScanBean? = null
)
