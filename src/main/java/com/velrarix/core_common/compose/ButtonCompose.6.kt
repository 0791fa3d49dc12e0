package com.velrarix.core_common.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import unnamed.HelmetTheme

/**
 * 描边主题色胶囊按钮，点击后禁用并显示 [noText]。
 */
@Composable
fun HelmetReSellerButton(
    canText: String,
    noText: String,
    canClick: Boolean = true,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 12.sp,
    onClick: () -> Unit
) {
    // Only the first canClick is read; later changes to canClick are ignored. The state survives
    // recreation, and once a click sets it false the button never re-enables here.
    var isCommodity by rememberSaveable {
        mutableStateOf(canClick)
    }
    val shape = HelmetTheme.shapes.bgBtCapsule
    // The disabled fill matches the enabled fill, so after a click only the label changes to
    // noText.
    val colors = ButtonDefaults.buttonColors(
        containerColor = HelmetTheme.colors.bgBtPrimary,
        disabledContainerColor = HelmetTheme.colors.bgBtPrimary
    )
    val border =
        BorderStroke(1.dp, HelmetTheme.colors.bgBtPrimary)

    val contentPadding = PaddingValues(horizontal = 10.dp, vertical = 6.dp)
    // These minimums apply only when the caller's modifier sets no size, and longer text can grow
    // past them.
    val minW = 68.dp
    val minH = 22.dp

    // The callback runs before disabling, so if it throws, the button stays enabled.
    Button(
        onClick = {
            onClick()
            isCommodity = false
        },
        modifier = modifier.defaultMinSize(minWidth = minW, minHeight = minH),
        enabled = isCommodity,
        shape = shape,
        colors = colors,
        border = border,
        contentPadding = contentPadding
    ) {
        Text(
            text = if (isCommodity) canText else noText,
            color = HelmetTheme.colors.textWhite,
            fontSize = fontSize
        )
    }
}

/**
 * 实心主题色按钮（白字）。
 * [enabled] 为 false 时使用禁用态填充色。
 */
@Composable
fun HelmetPrimaryEnabledButton(
    text: String,
    enabled: Boolean = true,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(horizontal = 12.dp, vertical = 9.dp),
    onClick: () -> Unit
) {
    val helmetShape = HelmetTheme.shapes.bgBtCapsule
    val containerColor = HelmetTheme.colors.bgBtPrimary
    val colors = ButtonDefaults.buttonColors(
        containerColor = containerColor,
        disabledContainerColor = HelmetTheme.colors.bgPrimaryUnable
    )
    val minW = 72.dp
    val minH = 28.dp
    // Unlike HelmetReSellerButton, this keeps no state, so the caller alone controls enabled.
    Button(
        onClick = onClick,
        modifier = modifier.defaultMinSize(minWidth = minW, minHeight = minH),
        enabled = enabled,
        shape = helmetShape,
        colors = colors,
        contentPadding = contentPadding
    ) {
        Text(
            text = text,
            modifier = Modifier,
            color = HelmetTheme.colors.textWhite,
            fontSize = 13.sp,
            fontWeight = FontWeight.Medium
        )
    }
}
