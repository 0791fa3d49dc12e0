package com.velrarix.feature_home.main

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The line between the cart rows and the guess-like products below them, while those load.
 */
@Composable
internal fun LoadingMoreCompose() {
    Text(
        text = "正在加载..",
        modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
        color = Color.Gray,
        fontSize = 14.sp,
        textAlign = TextAlign.Center
    )
}
