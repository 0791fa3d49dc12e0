package com.velrarix.core_common.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.Image
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velrarix.core_common.R
import unnamed.HelmetTheme

/** A full-width separator in bgGap, 1dp high unless the modifier sets a height. */
@Composable
fun GapVertical(modifier: Modifier = Modifier) {
    Spacer(modifier = modifier.fillMaxWidth().height(1.dp).background(HelmetTheme.colors.bgGap))
}

/** A full-width white band, 10dp high unless the modifier sets a height. */
@Composable
fun GapWhiteVertical(modifier: Modifier = Modifier) {
    Spacer(modifier = modifier.fillMaxWidth().height(10.dp).background(HelmetTheme.colors.bgWhite))
}

/** Takes the height of the status bar. */
@Composable
fun SpacerStatusBar(modifier: Modifier = Modifier) {
    Spacer(modifier = modifier.fillMaxWidth().statusBarsPadding())
}

/** A card: a column on bgCard with the card shape and 14dp padding inside. */
@Composable
fun HelmetColumnCard(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(14.dp),
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(
        modifier = modifier
            .clip(HelmetTheme.shapes.bgCard)
            .background(HelmetTheme.colors.bgCard)
            .padding(contentPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = horizontalAlignment,
        content = content,
    )
}

/**
 * A section heading between two lines that fade in towards it (colors run from the outer end of
 * each line to the text); with no text only the lines show.
 */
@Composable
fun SubfieldCompose(
    content: String = "",
    modifier: Modifier = Modifier,
    textColor: Color = HelmetTheme.colors.textContent,
    fontSize: TextUnit = 14.sp,
    colors: List<Color> = listOf(HelmetTheme.colors.transparency, HelmetTheme.colors.textHint),
) {
    val lineColors = if (colors.size < 2) colors + colors + colors else colors
    Row(modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Spacer(Modifier.weight(1f).height(1.dp).background(Brush.horizontalGradient(lineColors)))
        if (content.isNotEmpty()) {
            Text(
                text = content,
                modifier = Modifier.padding(horizontal = 10.dp),
                color = textColor,
                fontSize = fontSize,
            )
        }
        Spacer(Modifier.weight(1f).height(1.dp).background(Brush.horizontalGradient(lineColors.reversed())))
    }
}

/**
 * A staggered grid: each child goes into the column that is shortest so far, columns share the
 * width equally.
 */
@Composable
fun StaggeredVerticalGrid(
    modifier: Modifier = Modifier,
    maxColumnCount: Int = 2,
    content: @Composable () -> Unit,
) {
    Layout(content = content, modifier = modifier) { measurables, constraints ->
        val columns = maxColumnCount.coerceAtLeast(1)
        val columnWidth = constraints.maxWidth / columns
        val itemConstraints = Constraints.fixedWidth(columnWidth)
        val heights = IntArray(columns)
        val placeables = measurables.map { measurable ->
            val column = heights.indices.minByOrNull { heights[it] } ?: 0
            val placeable = measurable.measure(itemConstraints)
            val y = heights[column]
            heights[column] += placeable.height
            Triple(placeable, column, y)
        }
        val height = (heights.maxOrNull() ?: 0).coerceIn(constraints.minHeight, constraints.maxHeight)
        layout(constraints.maxWidth, height) {
            placeables.forEach { (placeable, column, y) ->
                placeable.place(column * columnWidth, y)
            }
        }
    }
}

/** A capsule progress bar: progress out of total, filled in progressColor over bgLine. */
@Composable
fun HelmetProgress(
    total: Int,
    progress: Int,
    modifier: Modifier = Modifier,
    progressColor: Color = HelmetTheme.colors.bgBtPrimary,
    trackColor: Color = HelmetTheme.colors.bgLine,
) {
    val fraction = if (total <= 0) 0f else (progress.toFloat() / total).coerceIn(0f, 1f)
    Box(
        modifier = modifier
            .clip(HelmetTheme.shapes.bgBtCapsule)
            .background(trackColor)
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth(fraction)
                .fillMaxHeight()
                .clip(HelmetTheme.shapes.bgBtCapsule)
                .background(progressColor)
        )
    }
}

/** A switch in the theme's colours: primary when on, grey when off. */
@Composable
fun HelmetSwitchCompose(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    Switch(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier,
        colors = SwitchDefaults.colors(
            checkedThumbColor = HelmetTheme.colors.bgWhite,
            checkedTrackColor = HelmetTheme.colors.bgBtPrimary,
            uncheckedThumbColor = HelmetTheme.colors.bgWhite,
            uncheckedTrackColor = HelmetTheme.colors.bgBtUnable,
            uncheckedBorderColor = HelmetTheme.colors.bgBtUnable,
        ),
    )
}

/** The empty state: an image from a drawable with a line of text below, and optional content after. */
@Composable
fun HelmetEmptyCompose(
    imageRes: Int,
    text: String,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit = {},
) {
    Column(
        modifier = modifier.fillMaxWidth().padding(vertical = 60.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(painter = painterResource(imageRes), contentDescription = text)
        Text(
            text = text,
            modifier = Modifier.padding(top = 10.dp),
            color = HelmetTheme.colors.textAffiliated,
            fontSize = 14.sp,
        )
        content()
    }
}

/** clickable without the ripple. */
fun Modifier.clickableNoRipple(onClick: () -> Unit): Modifier = composed {
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        onClick = onClick,
    )
}

/** Medium-weight text in the Poppins font (res/font/poppins_medium). */
val poppinsMediumFont = TextStyle(
    fontFamily = FontFamily(Font(R.font.poppins_medium, FontWeight.Medium)),
    fontWeight = FontWeight.Medium,
)
