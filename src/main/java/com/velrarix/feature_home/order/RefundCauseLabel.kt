/*
 * Shows a read-only refund-cause row: a bold caption, then the current cause text, coloured by
 * whether a real cause has been chosen. The caller owns the cause state, and this row only reads
 * it, so changes to cause.value recompose it.
 */
package com.velrarix.feature_home.order

import androidx.compose.foundation.layout.BoxScope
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
import com.velrarix.core_common.compose.HelmetTextContent
import unnamed.HelmetTheme

@Composable
inline fun BoxScope.RefundCauseLabel(cause: MutableState<String>) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        HelmetTextContent(
            text = "退款原因　：",
            fontWeight = FontWeight.SemiBold
        )
        Text(text = cause.value, modifier = Modifier.padding(start = 10.dp),
            color = if (cause.value=="请选择退款原因"){
                HelmetTheme.colors.textAffiliated
            }else{
                HelmetTheme.colors.textContent
            },
            fontSize = 14.sp
        )
    }
}
