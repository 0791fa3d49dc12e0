package com.velrarix.core_common.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import unnamed.HelmetTheme

/**
 * Capsule-shaped button. The disabled background defaults to bgColor with its alpha replaced by
 * 0.12, so an opaque color is drawn at 12% opacity.
 */
@Composable
fun HelmetButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    contentPadding: PaddingValues = PaddingValues(horizontal = 12.dp, vertical = 8.dp),
    bgColor: Color = HelmetTheme.colors.bgBtPrimary,
    disabledBgColor: Color = bgColor.copy(0.12f),
    shape: Shape = HelmetTheme.shapes.bgBtCapsule,
    border: BorderStroke? = null,
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit,
) {
    // The background swaps to disabledBgColor whenever enabled is false. Surface also ignores
    // clicks while disabled.
    val bgRes = if (enabled) bgColor else disabledBgColor
    Surface(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        color = bgRes,
        contentColor = bgRes,
        tonalElevation = 0.dp,
        shadowElevation = 0.dp,
        border = border,
        interactionSource = interactionSource
    ) {
        CompositionLocalProvider(LocalContentColor provides bgRes) {
            Row(
                Modifier.padding(contentPadding),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
                content = content
            )
        }
    }
}

/**
 * Variant with the same rounding on every corner. Default radius of 8.dp gives 8.dp on all four
 * corners.
 */
@Composable
fun HelmetButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    contentPadding: PaddingValues = PaddingValues(horizontal = 12.dp, vertical = 8.dp),
    radius: Dp = 8.dp,
    bgColor: Color = HelmetTheme.colors.bgBtPrimary,
    disabledBgColor: Color = bgColor.copy(0.12f),
    border: BorderStroke? = null,
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit,
) {
    // The first six arguments are positional and rely on matching the other overload's parameter
    // order. Shape sits in its own position, so the later positional arguments still line up.
    HelmetButton(
        modifier,
        enabled,
        interactionSource,
        contentPadding,
        bgColor,
        disabledBgColor,
        shape = HelmetTheme.shapes.bgBtNoCapsule.copy(CornerSize(radius)),
        border,
        onClick,
        content
    )
}
