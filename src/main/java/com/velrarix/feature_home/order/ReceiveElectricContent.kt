/*
 * Emits the electronic-invoice recipient section: a heading, then a phone field and an email
 * field. Both fields read from and write to MutableState owned by the caller, and each accepted
 * edit is also forwarded to the activity's view model. The phone field applies the same
 * 11-character limit as ApplyInvoicePhoneChange and feeds onElectPhoneChange, while the email
 * field accepts any text.
 */
package com.velrarix.feature_home.order

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.velrarix.core_common.compose.GapVertical
import com.velrarix.core_common.compose.HelmetItemEdit
import com.velrarix.core_common.compose.HelmetTextTitleContent

import unnamed.HelmetTheme

/**
 * Takes state holders rather than plain strings so that each edit can be written back and seen on
 * the next recomposition.
 */
class ReceiveElectricContent(
    private val phone: MutableState<String>,
    private val activity: OrderApplyInvoicesActivity,
    private val email: MutableState<String>
) {
    @Composable
    fun invoke(scope: ColumnScope) {
        HelmetTextTitleContent(title = "收件人信息")
        // A 12-character input, such as a paste, leaves both phone and the view model unchanged,
        // so the field keeps showing the previous value.
        HelmetItemEdit(
            itemTitle = "收票人手机号*", value = phone.value, onValueChange = {
                // Phone numbers are capped at 11 characters
                if (it.length < 12) {
                    phone.value = it
                    activity.viewModel.onElectPhoneChange(it)
                }

            },
            modifier = Modifier
                .padding(vertical = 14.dp)
                .fillMaxWidth(),
            fontWeight = FontWeight.SemiBold,
            fontSize = 14.sp,
            tvColor = HelmetTheme.colors.textHint,
            isFocused = true,
            hint = "请输入手机号",
            hintFontSize = 14.sp,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
            spaceWidth = 16.dp
        )
        GapVertical()
        // Email edits are not checked or limited here; every change goes to the state and then to
        // onEmailChange.
        HelmetItemEdit(
            itemTitle = "收票人邮箱*", value = email.value, onValueChange = {
                email.value = it
                activity.viewModel.onEmailChange(it)
            },
            modifier = Modifier
                .padding(top = 14.dp)
                .fillMaxWidth(),
            fontWeight = FontWeight.SemiBold,
            fontSize = 14.sp,
            tvColor = HelmetTheme.colors.textHint,
            isFocused = true,
            hint = "用来接收电子发票邮箱",
            hintFontSize = 14.sp,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
            spaceWidth = 16.dp
        )
    }

}
