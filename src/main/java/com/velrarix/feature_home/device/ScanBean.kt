/*
 * Holds a service number with an optional, mutable QR code string.
 */
package com.velrarix.feature_home.device

data class ScanBean(
    val serviceNumber: Int,
    var qrcode: String? = null
)
