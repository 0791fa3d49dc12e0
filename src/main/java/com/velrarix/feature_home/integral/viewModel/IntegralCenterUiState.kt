/*
 * Screen state for the integral center: user info, which is null until loaded, and a product list
 * that starts as a default SwipePageDto.
 */
package com.velrarix.feature_home.integral.viewModel

import com.velrarix.core_common.model.SwipePageDto
import com.velrarix.feature_home.integral.model.ProductData
import com.velrarix.feature_home.main.model.MeInfoData

data class IntegralCenterUiState(
    val mMeInfoData: MeInfoData? = null,
    val mProductList: SwipePageDto<ProductData> = SwipePageDto<ProductData>()
)
