package com.velrarix.feature_home.network

import com.velrarix.core_common.device.EquipmentData
import com.velrarix.core_common.model.PageData
import com.velrarix.core_common.model.SwipePageDto
import com.velrarix.core_data.network.NetworkManager
import com.velrarix.core_data.repository.BaseRepository
import com.velrarix.feature_home.device.ScanBean
import com.velrarix.feature_home.product.model.ProductCategory
import com.velrarix.feature_home.product.model.ProductDetailData
import com.velrarix.feature_home.product.model.ProductItemData
import com.velrarix.feature_home.product.model.ProductListData

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Single instance, so both API clients are built once, when the repository is constructed.
 */
@Singleton
class HomeRepository @Inject constructor() : BaseRepository() {
    private val network = NetworkManager.networkApi(HomeNetworkApi::class.java)
    /**
     * This second client uses the same interface but decodes with SerializationConverterFactory.
     * Only queryProductDetail goes through it, so the product detail model must be readable by
     * that converter.
     */
    private val networkKotlin = NetworkManager.networkApi(HomeNetworkApi::class.java, SerializationConverterFactory())

    /**
     * 根据设备码获取设备服务期限
     */
    suspend fun queryServerTimes(code: String): ScanBean = call {
        network.queryServerTimes(code)
    }

    suspend fun queryCombServerTimes(code: String): ScanBean = call {
        network.queryCombServerTimes(code)
    }
    /**
     * 绑定设备
     */
    suspend fun bindDeviceCode(code: String): Int = call {
        network.bindDeviceCode(code)
    }

    suspend fun bindDeviceCodeComb(code: String): Int = call {
        network.bindDeviceCodeComb(code)
    }

    /**
     * 获取设备列表
     */
    suspend fun queryDeviceList(): EquipmentData = call {
        network.queryDeviceList()
    }

    suspend fun queryProductCategoryList(): List<ProductCategory> = call {
        network.queryProductCategoryList()
    }

    suspend fun queryProductList(current: Int, size: Int, productCategoryId: Int): PageData<ProductItemData> = call {
        network.queryProductList(current, size, productCategoryId)
    }

    suspend fun queryProductDetail(productId: String): ProductDetailData = call {
        networkKotlin.queryProductDetail(productId)
    }

    suspend fun queryRecommendProductList(current: Int, size: Int): ProductListData = call {
        network.queryRecommendProductList(current, size)
    }

    suspend fun getProductSearchKeyWords(): List<String> = call {
        network.getProductSearchKeyWords()
    }

    suspend fun searchProductList(
        searchValue: String, productOrder: String, orderType: String,
        mode: Int, page: SwipePageDto<ProductItemData>
    ): SwipePageDto<ProductItemData> = callSwipePageList(mode, page) {
        // Any mode other than PAGE_LIST_REFRESH asks for the page after the last one loaded. For
        // example, with pageDto.current at 3 it requests page 4, while a refresh always restarts
        // at page 1. The page size comes from pageDto.
        val current = if (mode == PAGE_LIST_REFRESH) 1 else page.pageDto.current + 1
        val size = page.pageDto.size
        network.searchProductList(searchValue, productOrder, orderType, current, size)
    }

    companion object {
        /**
         * Passed as mode to searchProductList and callSwipePageList. Only this value resets
         * paging.
         */
        const val PAGE_LIST_REFRESH = 1

        const val PAGE_LIST_MORE = 2
    }
}
