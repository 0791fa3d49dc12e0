/*
 * Holds the product detail screen state: the loaded product, chosen specifications, selected SKU
 * and count, payment settings, placed-order info and dialog flags.
 */
package com.velrarix.feature_home.product.viewModel

import com.velrarix.feature_home.order.model.PlaceOrderInfo

import androidx.compose.runtime.mutableStateMapOf
import com.velrarix.feature_home.product.model.ProductDetailData
import com.velrarix.feature_home.product.model.Sku
import com.velrarix.feature_home.product.model.SpecificationItem

/**
 * The specificationSelectedIds field defaults to a Compose snapshot state map, so changes to its
 * entries can be observed without replacing the state object; copy() keeps the same map instance
 * unless a new one is passed.
 */
data class ProductDetailUiState(
    val productDetailData: ProductDetailData? = null,
    val specificationSelectedIds: MutableMap<String, SpecificationItem> = mutableStateMapOf(),
    val selectSku: Sku? = null,
    val selectCount: Int = 1,
    val isNet: Boolean = false,
    val payMode: String = "WX_PAY",
    val fenqiNumber: Int = 0,
    val pOrderInfo: PlaceOrderInfo? = null,
    val groupBookingClicked: Boolean = false,
    val isShowShareDialog: Boolean = false,
)
