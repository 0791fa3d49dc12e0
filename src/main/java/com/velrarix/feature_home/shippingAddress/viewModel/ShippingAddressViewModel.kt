/*
 * Keeps the shipping address page in a state flow and replaces it with whatever the repository
 * returns. Both queryList and loadMoreList read the current page, pass it to
 * queryShippingAddressList with a different first argument (1 or 2), and publish the result as the
 * new value.
 */
package com.velrarix.feature_home.shippingAddress.viewModel

import com.velrarix.core_common.base.BaseViewModel
import com.velrarix.core_common.base.launch
import com.velrarix.core_common.model.SwipePageDto
import com.velrarix.feature_home.network.HomeRepository
import com.velrarix.feature_home.shippingAddress.model.ShippingAddressData
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class ShippingAddressViewModel @Inject constructor(val repository: HomeRepository) : BaseViewModel() {
    /**
     * Starts as an empty SwipePageDto, so the first query always gets a page object rather than
     * null.
     */
    val mShippingAddressList = MutableStateFlow(SwipePageDto<ShippingAddressData>())

    fun queryList() {
       launch{
           val dto = mShippingAddressList.value
           val newDto = repository.queryShippingAddressList(1, dto)
           mShippingAddressList.update {
               newDto
           }
       }
    }

    fun loadMoreList() {
        launch{
            val dto = mShippingAddressList.value
            mShippingAddressList.value = repository.queryShippingAddressList(2, dto?:SwipePageDto())
        }
    }
}
