/*
 * Draws a string as a small tag, with a thin rounded outline and text in the same theme color.
 */
package com.velrarix.feature_home.order.compositions

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import unnamed.HelmetTheme

/**
 * The caller's modifier is chained first, then the border, then padding, so the outline wraps the
 * 3 by 1 dp inner gap around the text.
 */
@Composable
fun AddressLabelCompose(label: String, modifier: Modifier = Modifier) {
    Text(
        label,
        modifier.border(
            0.5.dp,
            color = HelmetTheme.colors.textAddressLabel,
            shape = HelmetTheme.shapes.borderLabelRoundedCorner
        ).padding(horizontal = 3.dp, vertical = 1.dp),
        color = HelmetTheme.colors.textAddressLabel,
        fontSize = 8.sp,
        fontWeight = FontWeight.SemiBold
    )
}
