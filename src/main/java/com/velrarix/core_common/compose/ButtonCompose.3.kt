package com.velrarix.core_common.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import unnamed.HelmetTheme

// Transparent button whose content box draws a horizontal gradient capsule behind the text.
@Composable
fun HelmetHorizontalGradientButton(
    text: String, modifier: Modifier = Modifier,
    fontSize: TextUnit = 12.sp,
    colors: List<Color>,
    contentPadding: PaddingValues =PaddingValues(start = 18.dp, top = 6.dp, end = 18.dp, bottom = 6.dp),
    onClick: () -> Unit
) {
    // Container is transparent and content padding zeroed, so the gradient Box below supplies both
    // the visible capsule and the padding around the text.
    Button(
        onClick = onClick,
        modifier = modifier,
        colors = ButtonDefaults.buttonColors(
            containerColor = Color.Transparent
        ),
        contentPadding =PaddingValues()
    ) {
        // Background comes before padding in the chain, so the gradient fills the padded area as
        // well as the text. colors needs at least two entries for the gradient.
        Box(
            modifier = Modifier
                .defaultMinSize(minWidth = 56.dp, minHeight = 26.dp)
                .background(
                    brush=Brush.horizontalGradient(colors),
                    shape =HelmetTheme.shapes.bgBtCapsule,
                )
                .padding(contentPadding),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text, color = HelmetTheme.colors.textWhite, fontSize = fontSize
            )
        }
    }
}

/**
 * Solid capsule button whose fill defaults to the theme's primary button color.
 */
@Composable
fun HelmetPrimaryButton(
    text: String,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 13.sp,
    fontWeight: FontWeight= FontWeight.SemiBold,
    contentPadding: PaddingValues =  PaddingValues(start = 12.dp, top = 9.dp, end = 12.dp, bottom = 9.dp),
    containerColor: Color =HelmetTheme.colors.bgBtPrimary,
    onClick: () -> Unit
) {
    // The minimum size is appended after the caller's modifier, so it only takes effect where that
    // modifier leaves the size unconstrained.
    Button(
        onClick = onClick,
        modifier = modifier.defaultMinSize(minWidth = 80.dp, minHeight = 24.dp),
        shape = HelmetTheme.shapes.bgBtCapsule,
        colors = ButtonDefaults.buttonColors(
            containerColor = containerColor
        ),
        contentPadding = contentPadding
    ) {
        Text(
            text, modifier = Modifier, color = HelmetTheme.colors.textWhite, fontSize = fontSize,
            fontWeight = fontWeight
        )
    }
}
