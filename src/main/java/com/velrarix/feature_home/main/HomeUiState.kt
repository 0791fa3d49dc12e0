/*
 * Holds the home screen state as one immutable snapshot. Each constructor call creates its own
 * default collections. The tab list starts with only recommendTab, and otherTabData maps an Int
 * key to that tab's ProductInfo. meInfoData stays null until it is set.
 */
package com.velrarix.feature_home.main

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import com.velrarix.core_common.device.DeviceItemBean
import com.velrarix.feature_home.main.model.BannerData
import com.velrarix.feature_home.main.model.EncyclopediaData
import com.velrarix.feature_home.main.model.MeInfoData
import com.velrarix.feature_home.main.model.ProductInfo
import com.velrarix.feature_home.product.model.ProductCategory

@Suppress("StateFlowValueCalledInComposition")
data class HomeUiState(
    val deviceList: List<DeviceItemBean> = emptyList(),
    val tabList: List<ProductCategory> = mutableStateListOf(recommendTab),
    val recommendProductInfo: ProductInfo = ProductInfo(),
    val otherTabData: MutableMap<Int, ProductInfo> = mutableStateMapOf(),
    val bannerList: List<BannerData> = mutableStateListOf(),
    val encyclopediaList: List<EncyclopediaData> = mutableStateListOf(),
    val meInfoData: MeInfoData? = null
)
