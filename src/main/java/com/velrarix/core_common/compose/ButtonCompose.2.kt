package com.velrarix.core_common.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import unnamed.HelmetTheme

// Themed button whose label text, colours, padding, shape and border come from the
// parameters, with defaults taken from HelmetTheme. When disabled, bgColor is used as
// the disabled container colour.
@Composable
fun HelmetNormalButton(
    text: String,
    modifier: Modifier = Modifier,
    textColor: Color = HelmetTheme.colors.textWhite,
    fontSize: TextUnit = 13.sp,
    textAlign: TextAlign? = null,
    fontWeight: FontWeight? = null,
    contentPadding: PaddingValues = PaddingValues(
        start = 12.dp,
        top = 9.dp,
        end = 12.dp,
        bottom = 9.dp
    ),
    bgColor: Color = HelmetTheme.colors.bgBtPrimary,
    shape: Shape = HelmetTheme.shapes.bgBtCapsule,
    enabled: Boolean = true,
    border: BorderStroke? = null,
    onClick: () -> Unit,
) {
    // Each branch sets only the container colour for its own state and leaves the other at the
    // Material default, since Button reads containerColor when enabled and disabledContainerColor
    // when disabled.
    val colors = if (enabled) {
        ButtonDefaults.buttonColors(
            containerColor = bgColor,
        )
    } else {
        ButtonDefaults.buttonColors(
            disabledContainerColor = bgColor,
        )
    }
    // defaultMinSize gives a floor of 80 by 24 dp only where the incoming constraints set no
    // minimum of their own.
    Button(
        onClick = { onClick() },
        modifier = modifier.defaultMinSize(minWidth = 80.dp, minHeight = 24.dp),
        enabled = enabled,
        shape = shape,
        colors = colors,
        border = border,
        contentPadding = contentPadding
    ) {
        // The explicit color means the label keeps textColor when disabled as well, instead of
        // taking the button's disabled content colour.
        Text(
            text = text,
            modifier = Modifier,
            color = textColor,
            fontSize = fontSize,
            fontWeight = fontWeight,
            textAlign = textAlign
        )
    }
}
