/*
 * Renders an editable refund-contact row: a bold caption and a single-line input bound two-way to
 * the caller's contacts state. Each edit writes the new text straight into contacts.value, which
 * recomposes this row with the updated value.
 */
package com.velrarix.feature_home.order

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velrarix.core_common.compose.HelmetEditCompose
import com.velrarix.core_common.compose.HelmetTextContent
import unnamed.HelmetTheme

@Composable
inline fun BoxScope.RefundContactField(contacts: MutableState<String>) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        HelmetTextContent(
            text = "退款联系人：",
            fontWeight = FontWeight.SemiBold
        )
        HelmetEditCompose(contacts.value,
            onValueChange = { contacts.value = it },
            modifier = Modifier
                .padding(start = 10.dp)
                .weight(1f),
            style = TextStyle.Default.copy(
                color = HelmetTheme.colors.textContent,
                fontSize = 14.sp
            ),
            placeholder = {
                HelmetTextContent(text = "请输入退款联系人")
            },
            maxLines = 1
        )
    }
}
