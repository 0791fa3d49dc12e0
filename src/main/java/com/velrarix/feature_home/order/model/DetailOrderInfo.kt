package com.velrarix.feature_home.order.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 订单详情中的订单信息：订单id、编号、状态、取消类型、类型和金额（定金、尾款、应付）等
 */
@Parcelize
data class DetailOrderInfo(
    val id: String,
    val sn: String,
    val status: String,
    val cancelType: String? = null,
    val type: String,
    val amount: String,
    val depositAmount: String,
    val balancePayment: String,
    val balancePaymentDate: Long? = null,
    val expireDate: Long? = null,
    val allowBalancePayment: Boolean,
    val state: String? = null,
    val consignee: String = "",
    val phone: String = "",
    val areaName: String = "",
    val address: String = "",
    val isModify: Boolean = false,
    /** A group order's leader avatar, the joined members' avatars and how many are still missing. */
    val groupAvatar: String? = null,
    val avatars: List<String> = emptyList(),
    val differencePeople: Int = 0,
) : Parcelable {
    /** The four address fields, as the order-update screen takes them. */
    val orderUpdateData: OrderUpdateData
        get() = OrderUpdateData(address = address, areaName = areaName, consignee = consignee, phone = phone)
}
