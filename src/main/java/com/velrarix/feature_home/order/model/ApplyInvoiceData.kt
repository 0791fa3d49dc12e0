/*
 * Carries an order's details for an invoice request as a Parcelable, with goods and sellerName
 * defaulting to empty strings.
 */
package com.velrarix.feature_home.order.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ApplyInvoiceData(
    val coverImg: String,   // 封面图
    val sn: String,         // 订单编号
    val amount: String,     // 订单金额
    val orderId: String,    // 订单ID
    val goods: String = "",      // 采购产品
    val sellerName: String = "" // 销售单位
) : Parcelable
