/*
 * Draws a recipient section with a section title, then a phone field and an email field separated
 * by a vertical gap. Each field shows the current value of a MutableState supplied by the caller.
 * Each field's change handler writes that same state before notifying the activity's view model,
 * so typing recomposes the field with the new text. New handler objects are built on every
 * recomposition, but they hold only the activity and the state, so nothing is lost between them.
 */
package com.velrarix.feature_user.setting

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

import com.velrarix.core_common.compose.HelmetItemEdit
import com.velrarix.core_common.compose.GapVertical
import com.velrarix.core_common.compose.HelmetTextTitleContent

import unnamed.HelmetTheme

class ElectricReceiverContent(
    private val phoneState: MutableState<String>,
    private val activity: InvoiceUpdateActivity,
    private val emailState: MutableState<String>
) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        HelmetTextTitleContent(
            text = "收件人信息",
        )
        // The phone field opens the phone keyboard, and its handler drops any text longer than 11
        // characters, so typing cannot push the shown value past that length.
        HelmetItemEdit(
            title = "收票人手机号",
            value = phoneState.value,
            titleColor = HelmetTheme.colors.textHint,
            titleFontWeight = FontWeight.Medium,
            titleFontSize = 14.sp,
            onValueChange = ElectricPhoneChange(activity, phoneState),
            hint = "请输入手机号",
            fontSize = 14.sp,
            modifier = Modifier
                .padding(top = 14.dp, bottom = 10.dp)
                .fillMaxWidth(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
        )
        GapVertical()
        // The trailing full-width space makes this title six characters long, matching the phone
        // title's length. No keyboard type is set here, so the default keyboard applies.
        HelmetItemEdit(
            title = "收票人邮箱　",
            value = emailState.value,
            titleColor = HelmetTheme.colors.textHint,
            titleFontWeight = FontWeight.Medium,
            titleFontSize = 14.sp,
            onValueChange = ElectricEmailChange(activity, emailState),
            hint = "用来接收电子发票邮箱",
            fontSize = 14.sp,
            modifier = Modifier
                .padding(top = 10.dp)
                .fillMaxWidth(),
        )
    }
}
