package com.velrarix.feature_home.presell.model

import com.example.common_tools.utils.JsonUtils
import com.google.gson.reflect.TypeToken
import com.velrarix.feature_home.evaluation.model.SpecificationItem

data class PreSellCalculateData(
    val balancePaymentDate: Long,
    val balancePaymentEndDate: Long,
    val balancePrice: String,
    val depositPrice: String,
    val discountPrice: String,
    val freight: String,
    val isCoupon: Boolean,
    val name: String,
    val noticePhone: String,
    val preSalePrice: String,
    val quantity: Int,
    val receiver: ReceiverData?,
    val skuImage: String,
    val skuId: Int,
    val specificationValues: String?,
    val stock: Int
) {
    
    /**
     * 解析规格数据列表
     */
    fun getSpecificationList(): List<String> {
        // Null or empty JSON returns an empty list without calling the parser.
        return if (specificationValues.isNullOrEmpty()) {
            emptyList()
        } else {
            // The anonymous TypeToken subclass keeps the List element type at runtime, so Gson
            // builds SpecificationItem objects.
            val specList:List<SpecificationItem> =  JsonUtils.fromJson(specificationValues, object : TypeToken<List<SpecificationItem>>() {}.type )
            specList.map { it.value }
        }
    }
    
}
