/*
 * Composable column content for the electronic invoice recipient: a section title, then a phone
 * edit row and an email edit row. Each row shows the current value of its MutableState and hands
 * edits to a change handler, which writes that state and forwards the text to the activity's view
 * model. The caller owns both states, so the fields show whatever the states hold.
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
 * 电子发票-收票人信息
 */
internal class ReceiveElectricCompose(
    private val phone: MutableState<String>,
    private val activity: ConfirmOrderActivity,
    private val email: MutableState<String>
) : @Composable ColumnScope.() -> Unit {
    @Composable
    override fun invoke(columnScope: ColumnScope) {
        HelmetTextTitleContent(
            title = "收件人信息", fontSize = 13.sp
        )

        // The phone row uses the phone keyboard, and its handler drops any text of 12 or more
        // characters, so the field holds at most 11.
        HelmetItemEdit(
            inputTitle = "收票人手机号*",
            inputValue = phone.value,
            fontWeight = FontWeight.SemiBold,
            fontSize = 13.sp,
            color = HelmetTheme.colors.textHint,
            width = 16.dp,
            inputKeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
            inputHint = "请输入手机号",
            inputHintFontSize = 13.sp,
            modifier = Modifier
                .padding(vertical = 10.dp)
                .fillMaxWidth(),
            inputAction = ReceiveElectricPhoneChange(activity, phone)
        )
        GapVertical()
        // The email row uses the email keyboard and has only top padding, because the gap and the
        // phone row's bottom padding already space it from the row above.
        HelmetItemEdit(
            inputTitle = "收票人邮箱*　",
            inputValue = email.value,
            fontWeight = FontWeight.SemiBold,
            fontSize = 13.sp,
            color = HelmetTheme.colors.textHint,
            width = 16.dp,
            inputKeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
            inputHint = "用来接收电子发票邮箱",
            inputHintFontSize = 13.sp,
            modifier = Modifier
                .padding(top = 10.dp)
                .fillMaxWidth(),
            inputAction = ReceiveElectricEmailChange(activity, email)
        )

    }
}
