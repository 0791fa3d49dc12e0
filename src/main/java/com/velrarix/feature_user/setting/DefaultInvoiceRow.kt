/*
 * Renders a row with a label and a switch for the default invoice title. The switch shows the
 * shared isCheck state. When toggled, it writes the new value back to that state and passes it to
 * the activity's view model.
 */
package com.velrarix.feature_user.setting

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.velrarix.core_common.compose.HelmetSwitchCompose
import unnamed.HelmetTheme

/**
 * 设置 默认抬头
 */
class DefaultInvoiceRow(
    private val activity: InvoiceUpdateActivity,
    private val isCheck: MutableState<Boolean>
) {

    @Composable
    fun ColumnScope.Content() {
        Row(
            Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) makes the label take all the width the switch leaves, which pushes the
            // switch to the row's end.
            Text(
                text = "设置默认抬头",
                modifier = Modifier.weight(1f),
                color = HelmetTheme.colors.textHint,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
            )
            // Reading isCheck.value during composition subscribes this row to the state, so a
            // change made elsewhere redraws the switch.
            val isChecked = isCheck.value
            HelmetSwitchCompose(
                checked = isChecked,
                onCheckedChange = { setting ->
                    isCheck.value = setting
                    activity.viewModel.onInvoiceDefaultChange(setting)
                }
            )
        }
    }

}
