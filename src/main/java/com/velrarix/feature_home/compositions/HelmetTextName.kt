package com.velrarix.feature_home.compositions

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import com.velrarix.core_common.compose.HelmetText

/**
 * A user's nickname on one line, cut with an ellipsis when it does not fit.
 */
@Composable
fun HelmetTextName(name: String, modifier: Modifier = Modifier) {
    HelmetText(
        text = name,
        modifier = modifier,
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}
