/*
 * Parcelable record of a points exchange, carrying product, delivery and price details; each read
 * of specificationList parses the specifications JSON again and returns only the value strings.
 */
package com.velrarix.feature_home.integral.model

import android.os.Parcelable
import com.example.common_tools.utils.JsonUtils
import com.google.gson.reflect.TypeToken
import kotlinx.parcelize.Parcelize

@Parcelize
data class ExchangeRecordItemData(
    val thumbnail: String,
    val productName: String,
    val exchangePoint: Int,
    val quantity: Int,
    val status: String,
    val address: String,
    val consignee: String,
    val orderId: String,
    val areaName: String,
    val phone: String,
    val price: Float,
    val specifications: String? = null
) : Parcelable {

    data class SpecificationItem(
        val id: String,
        val value: String
    )

    // specifications holds a JSON array of {id, value}; only the values are returned
    val specificationList: List<String> get() {
        /**
         * Null or empty specifications return an empty list without calling the JSON parser.
         */
        return if (specifications.isNullOrEmpty()) {
            emptyList()
        } else {
            // TypeToken captures the generic List<SpecificationItem> type so the parser can build
            // typed items.
            val type = object : TypeToken<List<SpecificationItem>>() {}.type
            JsonUtils.fromJson<List<SpecificationItem>>(this.specifications, type).map { it.value }
        }
    }

    companion object {
        const val STATE_WAITING_DELIVERY = "pendingShipment"
        const val STATE_SHIPPED = "shipped"

        const val STATE_SUCCESS = 2
    }
}
