package com.velrarix.feature_home.order.viewModel

import com.velrarix.feature_home.order.model.AfterSaleDtlData

/**
 * Both fields default to null, so readers must handle either being absent.
 */
data class AfterSaleUiState(val afterSaleDtl: AfterSaleDtlData? = null,val returnAmount:String?=null)
