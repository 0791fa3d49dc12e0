/*
 * Supplies a fresh string state for the invoice type, starting at InvoiceType.ORDINARY's type
 * value.
 */
package com.velrarix.feature_home.order

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.velrarix.feature_user.setting.model.InvoiceType

internal object InvoiceTypeState : () -> MutableState<String> {
    override fun invoke(): MutableState<String> = mutableStateOf(InvoiceType.ORDINARY.type)
}
