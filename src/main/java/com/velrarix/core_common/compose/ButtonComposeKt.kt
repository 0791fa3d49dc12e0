package com.velrarix.core_common.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.TextUnit

import unnamed.HelmetTheme

// Uses the select border and background while selected, the plain ones otherwise.
@Composable
fun HelmetSelectBorderButton(
    modifier: Modifier = Modifier,
    isSelect:Boolean = false,
    border: BorderStroke = BorderStroke(1.dp,HelmetTheme.colors.textContent),
    bgColor: Color = Color.Transparent,
    selectBorder: BorderStroke = BorderStroke(1.dp,HelmetTheme.colors.borderPrimary),
    selectBgColor: Color = HelmetTheme.colors.bgSolutionButton,
    contentPadding: PaddingValues = PaddingValues(horizontal = 12.dp, vertical = 8.dp),
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit
) {
    // isSelect switches border and background together; padding and content stay the same in both
    // states.
    HelmetButton(
        modifier = modifier,
        contentPadding = contentPadding,
        containerColor = if (isSelect) selectBgColor else bgColor,
        border = if (isSelect) selectBorder else border,
        onClick = onClick,
        content = content
    )
}


/**
 * Defaults equal the unselected look of HelmetSelectBorderButton.
 */
@Composable
fun HelmetBorderButton(
    modifier: Modifier = Modifier,
    border: BorderStroke = BorderStroke(1.dp,HelmetTheme.colors.textContent),
    bgColor: Color = Color.Transparent,
    contentPadding: PaddingValues = PaddingValues(horizontal = 12.dp, vertical = 8.dp),
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit
) {
    HelmetButton(
        modifier = modifier,
        contentPadding = contentPadding,
        containerColor = bgColor,
        border = border,
        onClick = onClick,
        content = content
    )
}

/**
 * Transparent capsule with a borderCancel outline and textContent-coloured text; padding defaults
 * to 5 dp on every side.
 */
@Composable
fun HelmetCancelButton(
    text: String,
    fontSize: TextUnit = 10.sp,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(5.dp),
    onClick: () -> Unit,
) {
    Button(
        modifier = modifier.defaultMinSize(56.dp, 26.dp),
        shape = HelmetTheme.shapes.bgBtCapsule,
        colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent),
        border = BorderStroke(1.dp,HelmetTheme.colors.borderCancel),
        contentPadding = contentPadding,
        onClick = remember(onClick) { { onClick() } }
    ) {
        Text(
            text = text,
            color = HelmetTheme.colors.textContent,
            fontSize = fontSize
        )
    }
}
