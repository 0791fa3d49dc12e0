package com.velrarix.feature_home.product.viewModel

import androidx.compose.runtime.mutableStateMapOf
import com.velrarix.feature_home.product.model.ProductDetailData
import com.velrarix.feature_home.product.model.Sku
import com.velrarix.feature_home.product.model.SpecificationItem

/**
 * The default map is a Compose state map, and copy() shares that instance, so edits reach every
 * copy.
 */
data class ProductDetailUiState(
    val productDetailData: ProductDetailData? = null,
    val specificationSelectedIds: MutableMap<String, SpecificationItem> = mutableStateMapOf(),
    val selectSku: Sku? = null,
    val selectCount: Int = 1,
    val isNet: Boolean = false
)
