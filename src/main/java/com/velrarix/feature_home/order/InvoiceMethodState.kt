/*
 * Supplies a fresh string state for the invoice method, starting at InvoiceMethod.PAGER's mName.
 */
package com.velrarix.feature_home.order

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.velrarix.feature_user.setting.model.InvoiceMethod

internal object InvoiceMethodState : () -> MutableState<String> {
    override fun invoke(): MutableState<String> = mutableStateOf(InvoiceMethod.PAGER.mName)
}
