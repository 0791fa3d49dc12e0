/*
 * Fills a bottom drawer with one of two option lists, chosen by the shared drawerType state that
 * the open-drawer actions set before opening. Picking an option closes the drawer, then writes the
 * chosen label into the matching screen state and passes the enum looked up from that label to the
 * activity's view model. The states, scope and drawer all come from the caller and are shared with
 * the other actions.
 */
package com.velrarix.feature_home.order

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.BottomDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.velrarix.core_common.compose.DrawerPickerCompose
import com.velrarix.feature_user.setting.model.InvoiceMethod
import com.velrarix.feature_user.setting.model.InvoiceType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class InvoiceDrawerPickerContent(
    private val drawerType: MutableState<Int>,
    private val coroutineScope: CoroutineScope,
    private val drawerState: BottomDrawerState,
    private val activity: OrderApplyInvoicesActivity,
    private val invoiceType: MutableState<String>,
    private val invoiceMethod: MutableState<String>,
) : @Composable ColumnScope.() -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {

        val list = listOf("普通发票", "增值税发票")
        val list2 = listOf("纸质发票", "电子发票")
        // drawerType 1 picks the invoice type, otherwise the invoice method
        DrawerPickerCompose(
            optionsList = if (drawerType.value == 1) {
                list
            } else {
                list2
            },
            visibleCount = 3,
            onDismiss = { coroutineScope.launch { drawerState.close() } },
            onSelect = { index ->
                coroutineScope.launch {
                    // This runs inside the launched coroutine, so the state writes below wait
                    // until close returns.
                    drawerState.close()

                    // drawerType is read again at selection time, and a value other than 1 or 2
                    // only closes the drawer. For example, index 1 in mode 2 stores the second
                    // list2 label in invoiceMethod.
                    if (drawerType.value == 1) {
                        invoiceType.value = list[index]
                        activity.viewModel.onInvoiceTypeChange(
                            InvoiceType.fromDisplayName(
                                list[index]
                            )
                        )
                    } else if (drawerType.value == 2) {
                        invoiceMethod.value = list2[index]
                        activity.viewModel.onInvoiceMethodChange(
                            InvoiceMethod.fromDisplayName(
                                list2[index]
                            )
                        )
                    }
                }
            }
        )
    }
}
