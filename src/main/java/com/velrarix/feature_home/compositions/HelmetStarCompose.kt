package com.velrarix.feature_home.compositions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import unnamed.HelmetTheme

/** Five stars of which the first [score] are filled (a review's rating). */
@Composable
fun HelmetStarCompose(score: Int, modifier: Modifier = Modifier) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        for (i in 1..5) {
            Text(
                text = if (i <= score) "★" else "☆",
                color = if (i <= score) HelmetTheme.colors.textProductLabel else HelmetTheme.colors.textHint,
                fontSize = 12.sp,
            )
        }
    }
}

/** A bottom drawer's title row: the title in the middle and a close mark at the end. */
@Composable
fun DrawerTitleCompose(title: String, onClickClose: () -> Unit) {
    Box(Modifier.fillMaxWidth().padding(14.dp)) {
        Text(
            text = title,
            modifier = Modifier.align(Alignment.Center),
            color = HelmetTheme.colors.textTitle,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
        )
        Text(
            text = "✕",
            modifier = Modifier.align(Alignment.CenterEnd).clickable(onClick = onClickClose),
            color = HelmetTheme.colors.textContent,
            fontSize = 16.sp,
        )
    }
}
