/*
 * Renders the invoice recipient inputs inside a column: a phone field and an email field. Each
 * field reads and writes a MutableState owned by the caller, so the typed text outlives
 * recomposition and stays shared with that owner. Every accepted edit is also forwarded to the
 * activity's view model, which keeps the UI state and the view model in step. The phone field
 * drops edits longer than 11 characters, while the email field accepts any input.
 */
package com.velrarix.feature_home.presell

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velrarix.core_common.compose.GapVertical
import com.velrarix.core_common.compose.HelmetItemEdit
import com.velrarix.core_common.compose.HelmetTextTitleContent
import unnamed.HelmetTheme

internal class ReceiveElectricComposeContent(
    private val phoneState: MutableState<String>,
    private val activity: PreSellConfirmOrderActivity,
    private val emailState: MutableState<String>
    ) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {

        HelmetTextTitleContent(text = "收件人信息", fontSize = 13.sp)

        // The delegated property reads and writes phoneState directly, so assigning phone updates
        // the caller's state and triggers recomposition.
        var phone by phoneState
        HelmetItemEdit(
            "收票人手机号*",
            phone,
            {
                // Phone numbers longer than 11 digits are ignored
                if(it.length < 12){
                    // For example, an 11-character entry is stored and forwarded, but a 12th
                    // keystroke leaves both the state and the view model unchanged, so the field
                    // keeps showing 11 characters.
                    phone = it
                    activity.viewModel.onElectPhoneChange(it)
                }

            },
            modifier = Modifier
                .padding(vertical = 10.dp)
                .fillMaxWidth(),
            hint = "请输入手机号",
            titleFontWeight = FontWeight.SemiBold,
            titleFontSize = 13.sp,
            fontSize = 13.sp,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
            spacing = 16.dp
        )

        GapVertical()

        var email by emailState
        HelmetItemEdit(
            "收票人邮箱*　",
            email,
            {
                // There is no length or format check here, so every edit, including an empty
                // string, reaches both the state and the view model.
                email = it
                activity.viewModel.onEmailChange(it)
            },
            modifier = Modifier
                .padding(top = 10.dp)
                .fillMaxWidth(),
            hint = "用来接收电子发票邮箱",
            titleFontWeight = FontWeight.SemiBold,
            titleFontSize = 13.sp,
            fontSize = 13.sp,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
            spacing = 16.dp
        )
    }
}
