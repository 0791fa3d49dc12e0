/*
 * Compose UI state for invoice details, which stays null until the detail data is set.
 */
package com.velrarix.feature_home.order.viewModel

import androidx.compose.runtime.Stable
import com.velrarix.feature_home.order.model.OrderInvoiceDetailData

@Stable
data class InvoiceDetailUiState(
    val orderInvoiceDetailData: OrderInvoiceDetailData? = null
)
