/*
 * Binds a month list to DrawerPickerCompose inside a bottom drawer and opens that drawer on
 * request. MonthPickerContent shares currentMonth, currentMonthText and the drawer state with its
 * caller. Confirming a row updates both states, reloads withdrawal records for the chosen month
 * and closes the drawer. Cancelling only closes it.
 */
package com.velrarix.feature_home.reseller

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.BottomDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.velrarix.core_common.compose.DrawerPickerCompose
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * DrawerPickerCompose綁定数据支持
 */
class MonthPickerContent(
    private val list: List<String>,
    private val currentMonth: MutableState<String>,
    private val coroutineScope: CoroutineScope,
    private val drawerState: BottomDrawerState,
    private val currentMonthText: MutableState<String>,
    private val activity: ResellerListActivity,
) {

    @Composable
    operator fun invoke(
        columnScope: ColumnScope
    ) {
        DrawerPickerCompose(
            list = list,
            initIndex = currentMonth.value.toInt() - 1,
            visibleItem = 3,
            cancel = {
                coroutineScope.launch {
                    drawerState.close()
                }
            },
            confirm = { index ->
                coroutineScope.launch {
                    currentMonthText.let { targetMonth ->
                        val data = list[index]
                        targetMonth.value = data
                    }
                    // This is set before the fetch so the request reads the newly picked month;
                    // index 2 becomes "3".
                    currentMonth.value = (index + 1).toString()
                    activity.viewModel.fetchWithDrawRecord(date = currentMonth.value)
                    drawerState.close()
                }
            }
        )
    }
}

/**
 * 打开月份选择抽屉
 */
class MonthPickerOpener(
    private val coroutineScope: CoroutineScope,
    private val drawerState: BottomDrawerState,
) : () -> Unit {
    override fun invoke() {
        coroutineScope.launch {
            // open() suspends, so it is launched in the given scope rather than called directly.
            drawerState.open()
        }
    }
}
