/*
 * Holds one invoiced order line and derives readable specification values from its optional JSON
 * specifications string.
 */
package com.velrarix.feature_home.order.model

import com.example.common_tools.utils.JsonUtils
import com.google.gson.reflect.TypeToken
import com.velrarix.feature_home.evaluation.model.SpecificationItem

data class InvoiceOrderItem(
    val name: String,
    val price: Double,
    val quantity: Int,
    val specifications: String?,
    val thumbnail: String,
){
    /**
     * Recomputed on every read, with no caching. Null or empty specifications give an empty list.
     * Otherwise the string is parsed as a JSON array of SpecificationItem, and only each item's
     * value is kept.
     */
    val specificationList:List<String> get() {
        return if (specifications.isNullOrEmpty()){
            emptyList()
        }else {
            val list: List<SpecificationItem> = JsonUtils.fromJson(
                specifications,
                object : TypeToken<List<SpecificationItem>>() {}.type
            )
            list.map {it.value}
        }
    }
}
