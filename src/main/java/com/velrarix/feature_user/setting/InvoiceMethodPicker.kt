/*
 * Shows a bottom-drawer picker of two invoice methods. Cancel only closes the drawer. Confirm
 * passes the chosen label, not its index, to the view model and then closes the drawer.
 */
package com.velrarix.feature_user.setting

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.BottomDrawerState
import androidx.compose.runtime.Composable
import com.velrarix.core_common.compose.DrawerPickerCompose
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 发票类型 选择器
 */
class InvoiceMethodPicker(
    private val scope: CoroutineScope,
    private val drawerState: BottomDrawerState,
    private val activity: InvoiceUpdateActivity
) {

    @Composable
    fun ColumnScope.Content() {
        val items: List<String> = listOf("纸质发票", "电子发票")

        // selectIndex is always passed as 0, whatever was chosen before.
        DrawerPickerCompose(list = items, selectIndex = 0, showItemCount = 3, onClickCancel = {
            scope.launch {
                // BottomDrawerState.close() suspends, so it has to run inside a coroutine launched
                // on scope.
                drawerState.close()
            }
        }, onClickConfirm = { index ->
            scope.launch {
                activity.viewModel.onInvoiceMethodChange(items[index])
                drawerState.close()
            }
        })
    }

}
