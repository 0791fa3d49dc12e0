package com.velrarix.feature_home.compositions

import android.view.Gravity
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Ref

/**
 * Lays its children out left to right and wraps to a new line when the next one no longer fits the
 * width; lineSpacing is the gap between items and between lines, gravity aligns items in a line
 * (Gravity.TOP, CENTER_VERTICAL or BOTTOM).
 */
@Composable
fun FlowLayoutCompose(
    modifier: Modifier = Modifier,
    gravity: Int = Gravity.TOP,
    lineSpacing: Dp = 0.dp,
    content: @Composable () -> Unit
) {
    Layout(content = content, modifier = modifier) { measurables, constraints ->
        val spacing = lineSpacing.toPx().toInt()
        val maxWidth = constraints.maxWidth
        val allPlaceables = mutableListOf<List<Placeable>>()
        val lineHeights = mutableListOf<Int>()
        var line = mutableListOf<Placeable>()
        var lineWidth = 0
        var lineHeight = 0
        for (measurable in measurables) {
            val placeable = measurable.measure(constraints.copy(minWidth = 0, minHeight = 0))
            if (line.isNotEmpty() && lineWidth + spacing + placeable.width > maxWidth) {
                allPlaceables.add(line)
                lineHeights.add(lineHeight)
                line = mutableListOf()
                lineWidth = 0
                lineHeight = 0
            }
            lineWidth += (if (line.isEmpty()) 0 else spacing) + placeable.width
            lineHeight = maxOf(lineHeight, placeable.height)
            line.add(placeable)
        }
        if (line.isNotEmpty()) {
            allPlaceables.add(line)
            lineHeights.add(lineHeight)
        }
        val height = lineHeights.sum() + spacing * (lineHeights.size - 1).coerceAtLeast(0)
        val width = if (constraints.hasBoundedWidth) maxWidth else allPlaceables.maxOfOrNull { row -> row.sumOf { it.width } + spacing * (row.size - 1) } ?: 0
        layout(
            width.coerceIn(constraints.minWidth, constraints.maxWidth),
            height.coerceIn(constraints.minHeight, constraints.maxHeight),
            placementBlock = FlowLayoutPlacement(allPlaceables, Ref.ObjectRef(), Ref.IntRef(), lineHeights, gravity, this, lineSpacing)
        )
    }
}

/** The top of a child of childHeight in a line of lineHeight that starts at top, by gravity. */
fun getItemTop(gravity: Int, lineHeight: Int, top: Int, childHeight: Int): Int = when (gravity) {
    Gravity.CENTER_VERTICAL, Gravity.CENTER -> top + (lineHeight - childHeight) / 2
    Gravity.BOTTOM -> top + lineHeight - childHeight
    else -> top
}
