/*
 * Draws the bottom-drawer picker. The shared drawer type chooses its option list and line limit,
 * and back and item clicks go to handler objects that share the same states.
 */
package com.velrarix.feature_home.order

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.BottomDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.velrarix.core_common.compose.DrawerPickerCompose
import kotlinx.coroutines.CoroutineScope

class DrawerPickerContent(
    private val typeList: List<String>,
    private val drawerType: MutableState<Int>,
    private val coroutineScope: CoroutineScope,
    private val drawerState: BottomDrawerState,
    private val afterSalesType: MutableState<String>,
    private val afterSalesCause: MutableState<String>
) {
    @Composable
    operator fun ColumnScope.invoke() {
            // Type 1 shows the typeList the caller passes in. Every other value, such as 2, shows
            // the fixed cause list.
            val list = if (drawerType.value == 1) {
        typeList
    } else {
        listOf(
            "不喜欢/不想要",
            "忘记使用优惠券",
            "重复下单/误下单",
            "买错",
            "配送信息有误",
            "误操作",
            "其他"
        )
    }
    // The handler gets the same list the picker shows, so a clicked index points to the string on
    // screen.
    DrawerPickerCompose(
        list,
        0,
        maxLine = when (drawerType.value == 1) {
            // Type 1 shows at most 3 lines and any other type shows 5.
            true -> 3
            else -> 5
        },
        onBackClick = DrawerDismissAction(coroutineScope, drawerState),
        onItemClick = DrawerPickerSelectionHandler(
            coroutineScope, afterSalesType, list, afterSalesCause, drawerState, drawerType
        )
    )
    }
}
