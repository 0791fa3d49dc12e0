/*
 * A Parcelable holder pairing combNumber and iHelmetNumber with a DeviceItemBean list, where
 * @Parcelize generates the parceling code.
 */
package com.velrarix.core_common.device

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EquipmentData(
    val combNumber: String,
    val iHelmetNumber: String,
    val list: List<DeviceItemBean>
) : Parcelable
