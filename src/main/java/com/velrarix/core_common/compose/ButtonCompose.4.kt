package com.velrarix.core_common.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import unnamed.HelmetTheme

/**
 * Slot version: always enabled, with the primary container color fixed; the caller supplies the
 * row content.
 */
@Composable
fun HelmetPrimaryButton(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(
        horizontal = 12.dp,
        vertical = 9.dp
    ),
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit
) {
    // The minimum sizes apply only when the caller's modifier leaves the minimum unconstrained, so
    // an explicit size from the caller wins.
    Button(
        onClick = { onClick() },
        modifier = modifier.defaultMinSize(minWidth = 72.dp, minHeight = 28.dp),
        contentPadding = contentPadding,
        shape = HelmetTheme.shapes.bgBtCapsule,
        colors = ButtonDefaults.buttonColors(
            containerColor = HelmetTheme.colors.bgBtPrimary
        ),
        content = { content() }
    )
}

/**
 * Text version: when enabled is false, the button shows disabledContainerColor and ignores clicks.
 */
@Composable
fun HelmetPrimaryButton(
    text: String,
    enabled: Boolean = true,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 13.sp,
    fontWeight: FontWeight = FontWeight.SemiBold,
    contentPadding: PaddingValues = PaddingValues(
        horizontal = 12.dp,
        vertical = 9.dp
    ),
    containerColor: Color = HelmetTheme.colors.bgBtPrimary,
    disabledContainerColor: Color = HelmetTheme.colors.bgPrimaryUnable,
    onClick: () -> Unit
) {
    Button(
        shape = HelmetTheme.shapes.bgBtCapsule,
        colors = ButtonDefaults.buttonColors(
            containerColor = containerColor,
            disabledContainerColor = disabledContainerColor
        ),
        modifier = modifier.defaultMinSize(minWidth = 80.dp, minHeight = 24.dp),
        onClick = { onClick() },
        enabled = enabled,
        contentPadding = contentPadding,
    ) {
        // The text stays textWhite even when disabled, so only the container color signals the
        // disabled state.
        Text(
            text = text,
            modifier = Modifier,
            color = HelmetTheme.colors.textWhite,
            fontSize = fontSize,
            fontWeight = fontWeight
        )
    }
}
