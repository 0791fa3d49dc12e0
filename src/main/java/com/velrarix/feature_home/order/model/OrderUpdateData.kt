package com.velrarix.feature_home.order.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 修改订单时可改的收货信息：地址、地区、收货人和电话
 */
@Parcelize
data class OrderUpdateData(
    val address: String,
    val areaName: String,
    val consignee: String,
    val phone: String
) : Parcelable
