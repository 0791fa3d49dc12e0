package com.velrarix.feature_home.product.compositions

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import unnamed.HelmetTheme

/** A capsule button of the product bars: textValue in white on background. */
@Composable
fun ProductBottomButton(textValue: String, background: Color, modifier: Modifier = Modifier, onClick: () -> Unit) {
    Text(
        text = textValue,
        modifier = modifier
            .background(background, HelmetTheme.shapes.bgBtCapsule)
            .clickable(onClick = onClick)
            .padding(horizontal = 24.dp, vertical = 10.dp),
        color = HelmetTheme.colors.textWhite,
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold,
    )
}
