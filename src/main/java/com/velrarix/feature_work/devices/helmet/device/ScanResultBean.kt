/*
 * Holds two service counts and a qrcode that stays null until set.
 */
package com.velrarix.feature_work.devices.helmet.device

data class ScanResultBean(
    val serviceNumber: Int,
    val surplusServiceNumber: Int,
    var qrcode: String? = null
)
