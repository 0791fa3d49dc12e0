package com.velrarix.feature_home.compositions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import unnamed.HelmetTheme

/** A read-only five-star score: the first [score] stars are filled in the primary colour. */
@Composable
fun HelmetStarCompose(score: Int, modifier: Modifier = Modifier) {
    Row(modifier = modifier) {
        for (i in 0 until 5) {
            Text(
                text = "★",
                color = if (i < score) HelmetTheme.colors.textPrimary else HelmetTheme.colors.textAffiliated,
                fontSize = 12.sp
            )
        }
    }
}

/** The five-star score picker: tapping star n reports n through [onStarChange]. */
@Composable
fun HelmetStarEditCompose(modifier: Modifier = Modifier, score: Int, onStarChange: (Int) -> Unit) {
    Row(modifier = modifier) {
        for (i in 0 until 5) {
            Text(
                text = "★",
                modifier = Modifier.clickable { onStarChange(i + 1) },
                color = if (i < score) HelmetTheme.colors.textPrimary else HelmetTheme.colors.textAffiliated,
                fontSize = 20.sp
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
