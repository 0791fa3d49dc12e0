/*
 * Parcelable device entry whose string fields default to empty, except equipmentType, which
 * defaults to the helmet type; the companion holds the equipmentType values, including an add
 * entry.
 */
package com.velrarix.core_common.device

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DeviceItemBean(
    val code: String = "",
    val equipmentImage: String = "",
    val equipmentType: String = TYPE_HELMET,
    val id: String = "",
    val modelNo: String = "",
    val name: String = ""
) : Parcelable {

    companion object {
        const val TYPE_ADD = "add"
        const val TYPE_HELMET = "iHelmet"
        const val TYPE_COMB = "comb"
        const val TYPE_APPLICATOR = "applicator"
    }
}
