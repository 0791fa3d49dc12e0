/*
 * Renders an invoice-content section into a caller's column: a fixed title/content item, then a
 * row with a label beside a switch. The switch shows the shared isCheck state, and its change
 * listener comes from the activity's invoked call, which is given that same state.
 */
package com.velrarix.feature_home.order

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.velrarix.core_common.compose.HelmetItemText
import com.velrarix.core_common.compose.HelmetSwitchCompose

import unnamed.HelmetTheme

class DefaultComposeColumnContent constructor(
    val isCheck: MutableState<Boolean>,
    val activity: OrderApplyInvoicesActivity,
) {
    @Composable
    fun invoke(columnScope: ColumnScope) {
        // Runs the body with the caller's ColumnScope as receiver, so these children are laid out
        // in that column.
        with(columnScope) {
            HelmetItemText(
                title = "发票内容",
                content = "明细",
                titleTextColor = HelmetTheme.colors.textHint,
                titleFontWeight = FontWeight.SemiBold
            )
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
                modifier = Modifier.padding(top = 14.dp)
            ) {
                // This weight(1f) is RowScope's: the label takes all width the switch leaves,
                // pushing the switch to the row's end.
                Text(
                    text = "设置默认抬头",
                    color = HelmetTheme.colors.textHint,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    modifier = Modifier.weight(1f)
                )
                // Reading isCheck.value during composition makes this section recompose whenever
                // that state changes.
                HelmetSwitchCompose(
                    checked = isCheck.value, onCheckedChangeListener =
                    activity.invoked(
                        isCheck = isCheck
                    )
                )
            }
        }
    }
}
