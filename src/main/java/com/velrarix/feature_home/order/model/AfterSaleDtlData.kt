/*
 * Holds the details of an after-sale order and derives two display values from them: a payment
 * label chosen from the payment method code, and a list of specification values parsed from a JSON
 * string field.
 */
package com.velrarix.feature_home.order.model

import com.example.common_tools.utils.JsonUtils
import com.google.gson.reflect.TypeToken
import com.velrarix.feature_home.evaluation.model.SpecificationItem

data class AfterSaleDtlData(
    val afterSaleRecords: List<AfterSaleRecord>,
    val afterSaleStatus: String,
    val afterStatus: String,
    val afterType: String,
    val amount: String?,
    val businessAddress: String?,
    val businessArea: String?,
    val businessContact: String?,
    val businessPhone: String?,
    val buttonStatus: String,
    val contactPhone: String,
    val createDate: Long,
    val deliveryCorp: String?,
    val isTracking: Boolean?,
    val orderSn: String,
    val orderStatus: String,
    val paymentDate: Long? = null,
    val paymentMethodName: String,
    val price: String?,
    val productImage: String?,
    val productName: String?,
    val quantity: String?,
    val showBusinessInfo: Boolean?,
    val specifications: String?,
    val status: String?,
    val statusList: List<Status>,
    val targetValue: String,
    val trackingNo: String?,
    val why: String?,
    val orderItemId:Int
) {
    fun getPayType(): String {
        // Only "ALIPAY" gets the Alipay label; "WX_PAY" and any unknown code fall back to the
        // WeChat Pay label.
        return when(paymentMethodName){
            "WX_PAY"->"微信支付"
            "ALIPAY"->"支付宝支付"
            else ->"微信支付"
        }
    }

    fun getSpecificationList(): List<String> {
        // A null or empty string returns an empty list without parsing; otherwise the JSON is read
        // as a list of SpecificationItem and only each item's value is kept, so two items give two
        // strings.
        return if (specifications.isNullOrEmpty()) emptyList()
        else JsonUtils.fromJson<List<SpecificationItem>>(
            specifications,
            object : TypeToken<List<SpecificationItem>>() {}.type
        ).map { it.value }
    }
}
