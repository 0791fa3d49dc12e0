package com.velrarix.feature_home.order

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.BottomDrawerState
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velrarix.core_common.compose.DrawerPickerCompose
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.HelmetTheme

/**
 * A form row of the invoice request: the title at the start, the content (a field, a switch, a
 * value) at the end.
 */
@Composable
fun InvoiceFieldRow(title: String, modifier: Modifier = Modifier, content: @Composable RowScope.() -> Unit) {
    Row(modifier = modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
        Text(text = title, color = HelmetTheme.colors.textHint, fontSize = 14.sp, fontWeight = FontWeight.Medium)
        content()
    }
}

/**
 * Fixed tabs of the given height; a tap selects its index in selectTab, which the caller reads.
 */
@Composable
fun TabRowCompose(tabs: List<String>, selectTab: MutableState<Int>, height: Dp) {
    TabRow(
        selectedTabIndex = selectTab.value,
        modifier = Modifier.width(64.dp * tabs.size).height(height),
        backgroundColor = HelmetTheme.colors.bgCard,
        indicator = { positions ->
            TabRowDefaults.Indicator(Modifier.tabIndicatorOffset(positions[selectTab.value]), color = HelmetTheme.colors.bgBtPrimary)
        },
    ) {
        tabs.forEachIndexed { index, text ->
            val selected = index == selectTab.value
            Tab(selected = selected, onClick = { selectTab.value = index }) {
                Text(text = text, color = if (selected) HelmetTheme.colors.bgBtPrimary else HelmetTheme.colors.textHint, fontSize = 14.sp)
            }
        }
    }
}

/**
 * The bottom drawer's picker over list: confirm hands the picked text to onSelect, and both
 * confirm and cancel close the drawer.
 */
@Composable
fun DrawerComposeImpl(drawerState: BottomDrawerState, scope: CoroutineScope, onSelect: (String) -> Unit, list: List<String>) {
    DrawerPickerCompose(list = list, showItemCount = 3, onClickCancel = {
        scope.launch { drawerState.close() }
    }, onClickConfirm = { index ->
        onSelect(list[index])
        scope.launch { drawerState.close() }
    })
}
