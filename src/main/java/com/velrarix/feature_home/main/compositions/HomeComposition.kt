package com.velrarix.feature_home.main.compositions

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.ExtendedFloatingActionButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_home.R

import unnamed.HelmetTheme

@ExperimentalFoundationApi
@Composable
fun FloatingMessage() {
    // The text slot is empty, so only the 20dp message icon is shown.
    ExtendedFloatingActionButton(
        text = {},
        onClick = { },
        icon = { Image(painter = ResourceUtils.getPainter(id = R.drawable.ic_message), contentDescription = "msg", modifier = Modifier.size(20.dp)) },
        contentColor = HelmetTheme.colors.textPrimary,
        backgroundColor = HelmetTheme.colors.textSecond,
        modifier = Modifier.size(width = 50.dp, height = 50.dp)
            .padding(bottom = 50.dp, end = 12.dp)
    )
}

/**
 * Lazy-list header showing the "recommended" string with 14dp side insets and a 20dp top gap.
 */
@ExperimentalFoundationApi
val rc: @Composable LazyItemScope.() -> Unit = {
    Text(text = ResourceUtils.getString(id = R.string.recommended), modifier = Modifier.padding(start = 14.dp, top = 20.dp, end = 14.dp), color = HelmetTheme.colors.textContent, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
}
