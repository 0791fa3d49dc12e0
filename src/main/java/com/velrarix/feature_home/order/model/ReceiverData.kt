package com.velrarix.feature_home.order.model

/**
 * Every field is nullable, so readers must handle each one being absent.
 */
data class ReceiverData(
    val address: String?,      // 收货地址
    val areaName: String?,     // 区域名称
    val consignee: String?,    // 收货人
    val isDefault: Boolean?,   // 是否默认地址
    val phone: String?,        // 手机号码/联系电话
    val receiverId: Int?       // 收货人ID
)
