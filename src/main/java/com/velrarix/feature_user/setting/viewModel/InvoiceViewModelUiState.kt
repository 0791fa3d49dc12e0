/*
 * Groups invoice data into person, unit and special lists held together as one state value.
 */
package com.velrarix.feature_user.setting.viewModel

import androidx.compose.runtime.mutableStateListOf
import com.velrarix.feature_user.setting.model.InvoiceData

/**
 * Each list defaults to an empty Compose snapshot list but is typed as a read-only List.
 */
data class InvoiceViewModelUiState(
    val personInvoices: List<InvoiceData> = mutableStateListOf(),
    val unitInvoices: List<InvoiceData> = mutableStateListOf(),
    val specialInvoices: List<InvoiceData> = mutableStateListOf(),
)
