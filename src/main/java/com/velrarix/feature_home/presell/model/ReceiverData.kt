/*
 * Holds one receiver's contact details, address, default flag and id.
 */
package com.velrarix.feature_home.presell.model

data class ReceiverData(
    val address: String,
    val areaName: String,
    val consignee: String,
    val isDefault: Boolean,
    val phone: String,
    val receiverId: Int
)
