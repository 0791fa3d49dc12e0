package com.velrarix.core_common.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

import unnamed.HelmetTheme

@Composable
fun <T> HelmetRadioButtonCommon(
    selected: Boolean,
    data: T,
    modifier: Modifier = Modifier,
    content: @Composable RowScope.(data: T, selected: Boolean) -> Unit,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        HelmetRadioButton(selected = selected)
        // The content runs inside the same row after the indicator, so it always sits to the right
        // of it.
        content.invoke(this, data, selected)
    }
}

@Composable
fun HelmetRadioButton(
    selected: Boolean,
    modifier: Modifier = Modifier,
    size: DpSize = DpSize(14.dp, 14.dp),
    unselectedConfig: RadioButtonConfig = RadioButtonConfig(
        bgColor = Color.Transparent,
        shape = HelmetTheme.shapes.clipCircle,
        border = BorderStroke(1.dp, HelmetTheme.colors.borderCancel)
    ),
    selectedConfig: RadioButtonConfig = RadioButtonConfig(
        bgColor = HelmetTheme.colors.bgBtPrimary,
        shape = HelmetTheme.shapes.clipCircle,
        border = BorderStroke(1.dp, HelmetTheme.colors.borderCancel)
    ),
    onClick: (() -> Unit)? = null,
) {
    // Both default configs use the same border, so only the fill colour shows the selection.
    val realConfig: RadioButtonConfig = if (selected) selectedConfig else unselectedConfig
    // The padding comes after the border, so the fill is inset 3dp inside the ring: at the default
    // 14dp size, the filled circle is 8dp. With no border, the fill covers the full size.
    Spacer(
        modifier = modifier
            .size(size)
            .then(
                if (realConfig.border == null) Modifier else Modifier
                    .border(realConfig.border, realConfig.shape)
                    .padding(3.dp)
            )
            .background(realConfig.bgColor, realConfig.shape)
            .then(
                if (onClick == null) Modifier else Modifier.clickable(
                    onClick = remember(onClick) { { onClick.invoke() } }
                )
            )
    )
}
