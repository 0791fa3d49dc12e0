package com.velrarix.core_common.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import unnamed.HelmetTheme

/**
 * Transparent capsule button with a positive-coloured border and text.
 */
@Composable
fun HelmetPositiveButton(
    text: String,
    fontSize: TextUnit = 10.sp,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(5.dp),
    onClick: () -> Unit,
) {
    Button(
        onClick = { onClick() },
        modifier = modifier.defaultMinSize(minWidth = 56.dp, minHeight = 26.dp),
        shape = HelmetTheme.shapes.bgBtCapsule,
        colors = ButtonDefaults.buttonColors(
            containerColor = Color.Transparent,
            disabledContainerColor = Color.Transparent,
        ),
        border = BorderStroke(1.dp, HelmetTheme.colors.borderPositive),
        contentPadding = contentPadding,
    ) {
        // Text shares the border colour, so the transparent capsule reads as an outline button.
        Text(
            text = text,
            color = HelmetTheme.colors.borderPositive,
            fontSize = fontSize,
        )
    }
}

/**
 * 优惠券按钮
 *
 * @param canText 可领取文案
 * @param noText 不可领取文案
 * @param canClick 是否可点击
 * @param modifier modifier
 * @param fontSize 文字字号
 * @param onClick 点击回调
 */
@Composable
fun HelmetCouponButton(
    canText: String,
    noText: String,
    canClick: Boolean = true,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 12.sp,
    onClick: () -> Unit,
) {
    // canClick only seeds this state; later changes to canClick are ignored, and the value is kept
    // across recreation through saved instance state.
    val isEnable = rememberSaveable {
        mutableStateOf(canClick)
    }
    // The first click disables the button for good, so onClick fires at most once while this saved
    // state lives.
    Button(
        onClick = {
            onClick()
            isEnable.value = false
        },
        modifier = modifier.defaultMinSize(minWidth = 68.dp, minHeight = 22.dp),
        enabled = isEnable.value,
        shape = HelmetTheme.shapes.bgBtCapsule,
        colors = ButtonDefaults.buttonColors(
            containerColor = HelmetTheme.colors.bgBtPrimary,
            disabledContainerColor = HelmetTheme.colors.transparency,
        ),
        border = BorderStroke(1.dp, HelmetTheme.colors.bgBtPrimary),
        contentPadding = PaddingValues(start = 10.dp, top = 6.dp, end = 10.dp, bottom = 6.dp),
    ) {
        // Text and colour follow the same state, so the button switches to noText with
        // primary-coloured text once disabled.
        Text(
            text = if (isEnable.value) canText else noText,
            color = if (isEnable.value) HelmetTheme.colors.textWhite else HelmetTheme.colors.bgBtPrimary,
            fontSize = fontSize,
        )
    }
}
