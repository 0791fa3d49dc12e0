/*
 * Serializable payload for a product detail screen: one required product plus optional sections,
 * each defaulting to empty or null.
 */
package com.velrarix.feature_home.product.model

import androidx.compose.runtime.mutableStateListOf
import com.velrarix.feature_home.coupon.CouponItemData
import com.velrarix.feature_home.order.model.ProductPre
import kotlinx.serialization.Serializable

/**
 * Defaults let decoding succeed when keys are missing; only product has no default, so it must be
 * present.
 */
@Serializable
data class ProductDetailData(
    val coupons: List<CouponItemData> = mutableStateListOf(),
    val product: ProductDtlData,
    val promotions: List<Promotion> = mutableStateListOf(),
    val questions: List<Question> = mutableStateListOf(),
    val receiver: Receiver? = null,
    val review: Review? = null,
    val productGrow: ProductGrow? = null,
    val productPre: ProductPre? = null,
    val skillActivity: SkillActivity? = null,
    val deliveryCenter: String = ""
)
