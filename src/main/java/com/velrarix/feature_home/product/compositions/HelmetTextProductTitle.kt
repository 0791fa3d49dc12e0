package com.velrarix.feature_home.product.compositions

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.velrarix.core_common.compose.HelmetText
import unnamed.HelmetTheme

/** A product's name in a list row: title colour, medium weight, cut with an ellipsis after maxLines. */
@Composable
fun HelmetTextProductTitle(
    text: String,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 14.sp,
    maxLines: Int = 2,
) {
    HelmetText(
        text = text,
        modifier = modifier,
        color = HelmetTheme.colors.textTitle,
        fontSize = fontSize,
        fontWeight = FontWeight.Medium,
        maxLines = maxLines,
        overflow = TextOverflow.Ellipsis,
    )
}
