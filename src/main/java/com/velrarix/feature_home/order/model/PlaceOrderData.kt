package com.velrarix.feature_home.order.model

import android.os.Parcelable
import com.velrarix.feature_home.product.model.Sku
import kotlinx.parcelize.Parcelize

/**
 * 待结算的一件商品：商品、所选规格[sku]和数量[count]，传给确认订单页
 */
@Parcelize
data class PlaceOrderData(
    val productId: String,
    val name: String,
    val sku: Sku,
    val count: Int
) : Parcelable
