/*
 * Shows two read-only rows inside a column: the notification phone and the invoice choice. The
 * invoice row falls back to a fixed label when invoiceName is null, and tapping it opens the
 * activity's invoice drawer.
 */
package com.velrarix.feature_home.presell

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import com.velrarix.core_common.compose.HelmetItemText
import com.velrarix.feature_home.order.DrawerType
import kotlinx.coroutines.launch

internal class UserInfoComposeContent(
    private val phone: String,
    private val invoiceName: String?,
    private val activity: PreSellConfirmOrderActivity
    ) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        HelmetItemText("尾款通知手机号",phone, fontSize = 12.sp)
        HelmetItemText("发票", invoiceName?:"不开发票",arrowIcon = true, fontSize = 12.sp){
            // The drawer type is set before open() so the drawer shows invoice content, and this
            // runs in a coroutine because DrawerState.open suspends.
            activity.coroutineScope.launch {
                activity.drawerType = DrawerType.DRAWER_TYPE_INVOICE
                activity.drawerState.open()
            }
        }
    }
}
