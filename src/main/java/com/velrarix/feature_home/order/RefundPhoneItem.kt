/*
 * Draws the contact-phone row of the refund apply form as an object usable wherever a composable
 * BoxScope lambda is expected. The field reads the shared tel state through
 * OrderRefundApplyActivity.initScreenTel and writes back through RefundPhoneChange, so the form
 * and RefundSubmitAction see the same number.
 */
package com.velrarix.feature_home.order

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.velrarix.core_common.compose.HelmetEditCompose
import com.velrarix.core_common.compose.HelmetTextContent

import unnamed.HelmetTheme

internal class RefundPhoneItem(private val tel: MutableState<String>) : @Composable BoxScope.() -> Unit {

    @Composable
    override fun invoke(boxScope: BoxScope) {
        // Label and field sit in one vertically centered row, and the field takes the width the
        // label leaves over.
        Row(verticalAlignment = Alignment.CenterVertically) {
            HelmetTextContent("联系方式　：", fontWeight = FontWeight.SemiBold)
            // The change handler is remembered per tel state, so recompositions reuse one
            // RefundPhoneChange instead of building a new one.
            HelmetEditCompose(
                value = OrderRefundApplyActivity.initScreenTel(tel),
                onValueChange = remember(tel) { RefundPhoneChange(tel) },
                modifier = Modifier
                    .padding(start = 10.dp)
                    .weight(1f),
                textStyle = TextStyle.Default.copy(
                    color = HelmetTheme.colors.textContent,
                    fontSize = 14.sp
                ),
                maxLines = 1,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                leadIcon = OrderRefundApplyHints.phoneHint
            )
        }
    }
}
