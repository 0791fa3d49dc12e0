/*
 * Applies a row picked in the invoice bottom drawer, mirroring the choice into local UI state and
 * the activity's view model before closing the drawer.
 */
package com.velrarix.feature_home.order

import androidx.compose.material.BottomDrawerState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.MutableState
import com.velrarix.feature_user.setting.model.InvoiceTitle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class InvoiceOptionSelected(private val typeList: List<String>,private val activity: OrderApplyInvoicesActivity, private val methodList: List<String>, private val coroutineScope: CoroutineScope, private val drawerType: MutableState<Int>, private val invoiceType: MutableState<String>, private val invoiceMethod: MutableState<String>, private val drawerState: BottomDrawerState):(Int)->Unit{
    @OptIn(ExperimentalMaterialApi::class)
    override fun invoke(index: Int) {
        // Only drawerType 1 reads from typeList; every other value reads methodList, so index must
        // be within the list that matches.
        if (drawerType.value==1){
            invoiceType.value = typeList[index]
            activity.viewModel.onInvoiceTypeChange(typeList[index])
            // Picking the second type also sets the title type to UNIT.
            if (index==1){
                activity.viewModel.onInvoiceTitleTypeChange(InvoiceTitle.UNIT.title)
            }
        }else{
            invoiceMethod.value = methodList[index]
            activity.viewModel.onInvoiceMethodChange(methodList[index])
        }
        coroutineScope.launch { drawerState.close() }

    }
}
