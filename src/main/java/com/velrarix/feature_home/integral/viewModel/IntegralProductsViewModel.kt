/*
 * Loads integral products per type string into Compose snapshot maps, so composables that read
 * them recompose when an entry changes. Both query methods fetch through the repository with the
 * type's current page object and the first argument 1 or 2, then store the result under that type.
 * Only the load-more path then marks mIntegraQuestMap true, and callers reset that flag with
 * updateIntegralQuestMap.
 */
package com.velrarix.feature_home.integral.viewModel

import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.snapshots.SnapshotStateMap

import com.velrarix.core_common.base.BaseViewModel
import com.velrarix.core_common.base.launch
import com.velrarix.core_common.model.RedundancySwipePageDto
import com.velrarix.feature_home.integral.model.ProductData
import com.velrarix.feature_home.network.HomeRepository

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class IntegralProductsViewModel @Inject constructor(
    val homeRepository: HomeRepository,
) : BaseViewModel() {

    val mIntegraMap: SnapshotStateMap<String, RedundancySwipePageDto<ProductData, String>> =
        mutableStateMapOf<String, RedundancySwipePageDto<ProductData, String>>()

    val mIntegraQuestMap: SnapshotStateMap<String, Boolean> = mutableStateMapOf<String, Boolean>()

    fun queryIntegralProduct(type: String) {
        launch {
            // The lookup happens inside launch, so a type with no entry starts from an empty page.
            val dto = mIntegraMap[type]
                ?: RedundancySwipePageDto<ProductData, String>()
            mIntegraMap[type] =
                homeRepository.queryIntegralProduct(1, dto, type)
        }
    }

    fun queryMoreIntegralProduct(type: String) {
        launch {
            val dto = mIntegraMap[type]
                ?: RedundancySwipePageDto<ProductData, String>()
            mIntegraMap[type] =
                homeRepository.queryIntegralProduct(2, dto, type)
            // The flag is set only after the map write, so anything seeing true already finds the
            // new page.
            mIntegraQuestMap[type] = true
        }
    }

    /**
     * This returns the same map instance rather than a copy.
     */
    fun getIntegralMap() = mIntegraMap

    fun getIntegralQuestMap()  = mIntegraQuestMap


    fun updateIntegralQuestMap(type: String,bool:Boolean){
        mIntegraQuestMap[type]  = bool
    }
}
