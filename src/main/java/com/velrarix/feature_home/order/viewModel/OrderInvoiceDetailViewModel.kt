/*
 * Loads the invoice detail for one order and puts it into the screen's state flow.
 */
package com.velrarix.feature_home.order.viewModel

import com.velrarix.core_common.base.BaseStateViewModel
import com.velrarix.core_common.base.launch
import com.velrarix.feature_home.network.HomeRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow

class OrderInvoiceDetailViewModel @Inject constructor(val homeRepository: HomeRepository) :
    BaseStateViewModel<InvoiceDetailUiState>() {

    override val _uiState = MutableStateFlow(InvoiceDetailUiState())

    fun invoiceDetail(orderId: String) {
        launch {
            val invoiceDetail = homeRepository.invoiceDetail(orderId)
            // copy keeps every other state field and replaces only orderInvoiceDetailData with the
            // fetched result.
            update(getData().copy(orderInvoiceDetailData = invoiceDetail))
        }
    }
}
