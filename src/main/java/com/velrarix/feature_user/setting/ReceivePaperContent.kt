/*
 * Draws the paper-invoice recipient section: a title, editable name, phone and detailed-address
 * fields, and a tappable area row. The text values live in MutableState objects owned by whoever
 * builds this class, while the area is only a read-only State. Every edit writes the new text into
 * its state first and then passes it to the matching method on the activity's view model, so both
 * receive the same text in that order. Content is an extension on ColumnScope, so it can only be
 * called from inside a Column's content block.
 */
package com.velrarix.feature_user.setting

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.velrarix.core_common.compose.GapVertical
import com.velrarix.core_common.compose.HelmetItemEdit
import com.velrarix.core_common.compose.HelmetTextTitleContent
import com.velrarix.core_common.utils.ResourceUtils

import unnamed.HelmetTheme

/**
 * 纸质发票收件人信息
 */
internal class ReceivePaperContent(
    private val nameState: MutableState<String>,
    private val activity: InvoiceUpdateActivity,
    private val phoneState: MutableState<String>,
    private val areaState: State<String?>,
    private val addressState: MutableState<String>
) {
    /**
     * The edit fields take their value from the states, so each callback must write the state for
     * the typed text to appear. Skipping that write would leave the old text on screen while the
     * view model still received the new text.
     */
    @Composable
    fun ColumnScope.Content() {
        HelmetTextTitleContent("收件人信息")
        //收票人
        HelmetItemEdit(
            title = "收票人\u3000",
            value = nameState.value,
            onValueChange = {
                nameState.value = it
                activity.viewModel.onNameChange(it)
            },
            modifier = Modifier
                .padding(top = 14.dp, bottom = 10.dp)
                .fillMaxWidth(),
            titleColor = HelmetTheme.colors.textHint,
            titleFontWeight = FontWeight.Medium,
            titleFontSize = 14.sp,
            hint = "请输入收票人姓名",
            fontSize = 14.sp,
            spacing = 16.dp
        )
        // KeyboardType.Phone below only selects the soft keyboard layout. The callback passes
        // whatever text arrives to the state and the view model unchanged.
        GapVertical()
        //联系电话
        HelmetItemEdit(
            title = "联系电话",
            value = phoneState.value,
            onValueChange = {
                phoneState.value = it
                activity.viewModel.onPhoneChange(it)
            },
            modifier = Modifier
                .padding(vertical = 10.dp)
                .fillMaxWidth(),
            titleColor = HelmetTheme.colors.textHint,
            titleFontWeight = FontWeight.Medium,
            titleFontSize = 14.sp,
            hint = "请输入联系电话",
            fontSize = 14.sp,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
            spacing = 16.dp
        )
        // Modifier order matters here: clickable comes after the vertical padding, so taps
        // register on the row's content but not in its 10dp padding.
        GapVertical()
        //所选地区
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 10.dp)
                .clickable { activity.showArea() }
        ) {
            // This row is not editable: a tap anywhere on it calls activity.showArea(), and
            // areaState is only read here.
            Text(
                text = "所选地区",
                color = HelmetTheme.colors.textHint,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium
            )
            // Null and empty values both show the placeholder in the affiliated colour. The !!
            // runs only after that check has found a non-empty value.
            Text(
                text = if (areaState.value.isNullOrEmpty()) "省市区县、乡镇等" else areaState.value!!,
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 16.dp),
                color = if (areaState.value.isNullOrEmpty()) HelmetTheme.colors.textAffiliated else HelmetTheme.colors.textContent,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal
            )
            // The weight(1f) on the text before this takes all the spare width, which pushes the
            // arrow to the row's end.
            Image(
                painter = ResourceUtils.getPainter(com.velrarix.core_common.R.drawable.arrow_right_more),
                contentDescription = "",
            )
        }
        // Unlike the fields above, this one has top padding only.
        GapVertical()
        //详细地址
        HelmetItemEdit(
            title = "详细地址",
            value = addressState.value,
            onValueChange = {
                addressState.value = it
                activity.viewModel.onAddressChange(it)
            },
            modifier = Modifier
                .padding(top = 14.dp)
                .fillMaxWidth(),
            titleColor = HelmetTheme.colors.textHint,
            titleFontWeight = FontWeight.Medium,
            titleFontSize = 14.sp,
            hint = "请输入详细地址",
            fontSize = 14.sp,
            spacing = 16.dp
        )
    }
}
