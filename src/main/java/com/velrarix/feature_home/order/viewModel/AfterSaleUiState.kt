package com.velrarix.feature_home.order.viewModel

import com.velrarix.feature_home.order.model.AfterSaleDtlData
import com.velrarix.feature_home.shippingAddress.model.ShippingAddressData

/**
 * All fields default to null, so readers must handle any being absent.
 */
data class AfterSaleUiState(val afterSaleDtl: AfterSaleDtlData? = null,val returnAmount:String?=null, val address: ShippingAddressData? = null) {

    /** The chosen exchange address as one line (area, then street), or null before one is chosen. */
    fun getSelectAddress(): String? = address?.let { it.areaName + it.address }
}
