/*
 * Holds the figures of a presale order calculation and derives two values from them: a string
 * resource for the payment text, picked by comparing preSaleInfoSharePayment with
 * DISCOUNT_FULL_IN_ADVANCE, and a list of specification values parsed from a JSON string.
 */
package com.velrarix.feature_home.presell.model

import com.example.common_tools.utils.JsonUtils
import com.google.gson.reflect.TypeToken
import com.velrarix.feature_home.evaluation.model.SpecificationItem
import com.velrarix.feature_home.R
import com.velrarix.feature_home.presell.PreSellFullPaymentState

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
    val stock: Int,
    /** 付款方式，PreSellFullPaymentState.value */
    val preSaleInfoSharePayment: Int = 0
) {

    /** 付款说明 */
    val preSellPayTypeText: Int
        get() = if (preSaleInfoSharePayment == PreSellFullPaymentState.DISCOUNT_FULL_IN_ADVANCE.value) R.string.presell_pay_type_full else R.string.presell_pay_type_deposit
    
    /**
     * 解析规格数据列表
     */
    fun getSpecificationList(): List<String> {
        // A null or empty JSON string gives an empty list without calling the parser.
        return if (specificationValues.isNullOrEmpty()) {
            emptyList()
        } else {
            // Parses the JSON into SpecificationItem objects, then keeps only each item's value,
            // in the same order.
            val specList:List<SpecificationItem> =  JsonUtils.fromJson(specificationValues, object : TypeToken<List<SpecificationItem>>() {}.type )
            specList.map { it.value }
        }
    }
    
}
