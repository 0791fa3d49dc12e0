/*
 * Holds one after-sale entry that can be passed through a Parcel, along with display text derived
 * from it: the request type label, the apply time and a specification summary parsed from the
 * specifications JSON string.
 */
package com.velrarix.feature_home.order.model

import android.os.Parcelable
import com.example.common_tools.utils.JsonUtils
import com.velrarix.core_common.utils.TimeUtils
import com.google.gson.reflect.TypeToken
import kotlinx.parcelize.Parcelize

@Parcelize
data class AfterSaleItemData(
    val afterSaleExpire: Boolean,   // 售后是否过期
    val afterType: String?,     // 售后类型
    val buttonStatus: String?,      // 按钮状态
    val afterSaleId: Int?,    // 售后单id
    val createDate: Long?,     // 申请时间
    val orderSn: String,        // 订单编号
    val orderStatus: String?,       // 订单状态
    val price: Double,
    val productImage: String,   // 封面图
    val productName: String,        // 标题
    val quantity: Int,
    val productId: String?,
    val specifications: String?,  // 定制款式
    val targetValue: Int,
) : Parcelable {

    fun getTypeStr(): String{
        // Any afterType other than "returns" or "exchange", including null, falls back to the 未申请
        // label.
        return when(afterType){
            "returns" -> "退货"
            "exchange" -> "换货"
            else -> "未申请"
        }
    }

    /** 申请时间: createDate as "yyyy-MM-dd HH:mm", empty when there is none. */
    val applyTime: String
        get() = createDate?.let { TimeUtils.getDateToString3(it) } ?: ""

    /** 规格: the specification values joined with hyphens. */
    val productOptions: String
        get() = getSpecificationList().joinToString(separator = "-")

    fun getSpecificationList(): List<String> {
        // A null or empty specifications value skips parsing, so productOptions is then an empty
        // string.
        if (specifications.isNullOrEmpty()) return emptyList()
        val list = JsonUtils.fromJson<List<SpecificationItem>>(
            specifications, object : TypeToken<List<SpecificationItem>>() {}.type
        )
        // Only each item's value is kept, so JSON holding the values "Red" and "XL" yields ["Red",
        // "XL"] and productOptions "Red-XL".
        return list.map { it.value }
    }
}
