/*
 * Lays out list rows and image-and-text pieces in the theme's colours and text sizes. Most rows
 * are full-width Rows in which the title or content takes the spare width through weight(1f),
 * pushing a value, a slot or the ArrowRight chevron to the end. Clicks are added through
 * clickableIf, which leaves a row without click handling when no callback is given.
 * ImageTextContentGridCompose maps a flat list of texts onto a fixed grid of cells, and each cell
 * reports its own index when tapped.
 */
package com.velrarix.core_common.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import unnamed.HelmetTheme

/** Which side of the text an image (or unit) stands on. */
enum class UnitPosition { BEFORE, AFTER }

/**
 * An 18dp chevron in the given tint, used at the end of rows. It has no content description, so
 * accessibility services skip it. The AutoMirrored icon flips to point left in right-to-left
 * layouts.
 */
@Composable
private fun ArrowRight(tint: Color, modifier: Modifier = Modifier) {
    Icon(
        imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
        contentDescription = null,
        tint = tint,
        modifier = modifier.size(18.dp),
    )
}

/**
 * A null onClick returns the modifier unchanged, so the row takes no clicks and gains no click
 * semantics. With ripple false, the click goes through a fresh interaction source and indication
 * null, so taps act with no visual feedback.
 */
private fun Modifier.clickableIf(onClick: (() -> Unit)?, ripple: Boolean = true): Modifier =
    if (onClick == null) this
    else if (ripple) this.clickable(onClick = onClick)
    else this.clickable(interactionSource = MutableInteractionSource(), indication = null, onClick = onClick)

/**
 * A list row: the content fills the row, then the right slot, then an arrow when showArrow; the
 * whole row is the click target when onClick is set.
 */
@Composable
fun HelmetItem(
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit = {},
    showArrow: Boolean = false,
    contentPadding: PaddingValues = PaddingValues(vertical = 14.dp),
    isAllowRippleEffect: Boolean = true,
    right: (@Composable RowScope.() -> Unit)? = null,
    onClick: (() -> Unit)? = null,
) {
    // clickableIf comes before padding, so the padded area counts as part of the touch target.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickableIf(onClick, isAllowRippleEffect)
            .padding(contentPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the content all the width left by the right slot and the arrow, with
        // the content placed at its start.
        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.CenterStart, content = content)
        // The slot runs in this Row's scope, so it can use RowScope modifiers such as weight or
        // align.
        right?.invoke(this)
        // The arrow always follows the right slot.
        if (showArrow) ArrowRight(HelmetTheme.colors.textHint)
    }
}

/** A row with a title at the start and a value (and an arrow when arrowIcon) at the end. */
@Composable
fun HelmetItemText(
    title: String,
    value: String = "",
    modifier: Modifier = Modifier,
    arrowIcon: Boolean = false,
    padding: PaddingValues = PaddingValues(vertical = 14.dp),
    arrowValueColor: Color = HelmetTheme.colors.textHint,
    fontSize: TextUnit = 14.sp,
    fontWeight: FontWeight? = null,
    onClick: (() -> Unit)? = null,
) {
    // The whole padded row is the click target, and it always shows a ripple.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickableIf(onClick)
            .padding(padding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weighted title takes the spare width, pushing the value and the arrow to the end. A
        // long title wraps instead of squeezing the value.
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = HelmetTheme.colors.textContent,
            fontSize = fontSize,
            fontWeight = fontWeight,
        )
        // The value shares the arrow's colour and the title's size. An empty value still composes
        // an empty Text.
        Text(text = value, color = arrowValueColor, fontSize = fontSize)
        // Unlike ItemCompose, no arrow shows unless arrowIcon is set.
        if (arrowIcon) ArrowRight(arrowValueColor)
    }
}

/** A picker or profile row: text, then value and an optional arrow at the end. */
@Composable
fun ItemCompose(
    text: String,
    value: String = "",
    modifier: Modifier = Modifier,
    showArrow: Boolean = true,
    onItemClick: (() -> Unit)? = null,
) {
    // The row is padded 14.dp on all sides inside the click area.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickableIf(onItemClick)
            .padding(horizontal = 14.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weighted text takes the width left after the value and the arrow.
        Text(text = text, modifier = Modifier.weight(1f), color = HelmetTheme.colors.textContent, fontSize = 14.sp)
        // The value is always drawn in textHint at 14.sp.
        Text(text = value, color = HelmetTheme.colors.textHint, fontSize = 14.sp)
        // showArrow defaults to true, so the chevron appears unless the caller turns it off.
        if (showArrow) ArrowRight(HelmetTheme.colors.textHint)
    }
}

/** An image beside a text (the image before it unless unitPosition is AFTER). */
@Composable
fun ImageTextCompose(
    painter: Painter,
    text: String,
    modifier: Modifier = Modifier,
    textColor: Color = HelmetTheme.colors.textContent,
    fontSize: TextUnit = 14.sp,
    fontWeight: FontWeight? = null,
    imageSize: Dp = 16.dp,
    unitPosition: UnitPosition = UnitPosition.BEFORE,
    spacing: Dp = 4.dp,
    onClick: (() -> Unit)? = null,
) {
    // The click target is the whole row, image and text together.
    Row(modifier = modifier.clickableIf(onClick), verticalAlignment = Alignment.CenterVertically) {
        // With only two UnitPosition values, exactly one of the two branches runs: BEFORE draws
        // the image first.
        if (unitPosition == UnitPosition.BEFORE) {
            Image(painter = painter, contentDescription = null, modifier = Modifier.size(imageSize))
            // The spacing is placed between image and text, never at the row's outer edge.
            Spacer(Modifier.width(spacing))
        }
        // The text sits between the two branches, so its position follows unitPosition.
        Text(text = text, color = textColor, fontSize = fontSize, fontWeight = fontWeight)
        // AFTER mirrors the first branch: the spacer comes first, then the image.
        if (unitPosition == UnitPosition.AFTER) {
            Spacer(Modifier.width(spacing))
            Image(painter = painter, contentDescription = null, modifier = Modifier.size(imageSize))
        }
    }
}

/** An image of imageWidth followed by a text (e.g. one share target, one help entry). */
@Composable
fun ImageTextPieceCompose(
    text: String,
    painter: Painter,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 14.sp,
    fontColor: Color = HelmetTheme.colors.textContent,
    imageWidth: Dp = 24.dp,
    textStartPadding: Dp = 6.dp,
    clickItem: (() -> Unit)? = null,
) {
    // The row wraps its content, so its width is the image plus the padded text.
    Row(modifier = modifier.clickableIf(clickItem), verticalAlignment = Alignment.CenterVertically) {
        // Only the width is set on the image. The text doubles as its content description.
        Image(painter = painter, contentDescription = text, modifier = Modifier.width(imageWidth))
        // textStartPadding is the only gap between the image and the text.
        Text(
            text = text,
            modifier = Modifier.padding(start = textStartPadding),
            color = fontColor,
            fontSize = fontSize,
        )
    }
}

/** A card row: an image, a text and an arrow. */
@Composable
fun ImageTextArrowCompose(
    imageModifier: Painter,
    text: String,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
) {
    // The row has 14.dp padding on every side, inside the click area.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickableIf(onClick)
            .padding(14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The image is cropped to fill a 40dp square and then clipped to the theme's rounded
        // corner.
        Image(
            painter = imageModifier,
            contentDescription = text,
            modifier = Modifier.size(40.dp).clip(HelmetTheme.shapes.clipRoundedCorner),
            contentScale = ContentScale.Crop,
        )
        // The weighted text pushes the arrow to the end, with 10.dp between it and its neighbours.
        Text(
            text = text,
            modifier = Modifier.weight(1f).padding(horizontal = 10.dp),
            color = HelmetTheme.colors.textContent,
            fontSize = 14.sp,
        )
        // This row always shows the arrow.
        ArrowRight(HelmetTheme.colors.textHint)
    }
}

/** A round avatar and a nick name. */
@Composable
fun ImageNickNameCompose(
    painter: Painter,
    nickName: String?,
    modifier: Modifier = Modifier,
    imageSize: Dp = 24.dp,
) {
    // The row wraps its content, so the avatar and the name stay next to each other.
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // Crop fills the imageSize square before the circle clip, so non-square pictures still
        // give a full round avatar.
        Image(
            painter = painter,
            contentDescription = nickName,
            modifier = Modifier.size(imageSize).clip(HelmetTheme.shapes.clipCircle),
            contentScale = ContentScale.Crop,
        )
        // A null nickName shows as an empty text, so the avatar keeps its place.
        Text(
            text = nickName ?: "",
            modifier = Modifier.padding(start = 8.dp),
            color = HelmetTheme.colors.textContent,
            fontSize = 13.sp,
        )
    }
}

/**
 * A grid of columnItemCount rows with rowItemCount cells each, one cell a text of textArray over
 * the image; onClick gets the cell's index.
 */
@Composable
fun ImageTextContentGridCompose(
    imagePainter: Painter,
    textArray: List<String>,
    modifier: Modifier = Modifier,
    offsetX: Dp = 0.dp,
    offsetY: Dp = 0.dp,
    rowItemCount: Int = 3,
    columnItemCount: Int = 4,
    imageWidth: Dp = 100.dp,
    imageHeight: Dp = 60.dp,
    textColor: Color = HelmetTheme.colors.textContent,
    imageAlpha: Float = 1f,
    textSize: TextUnit = 14.sp,
    columnAlignment: Alignment.Horizontal = Alignment.CenterHorizontally,
    spaceHorizontal: Dp = 0.dp,
    spaceVertical: Dp = 0.dp,
    onClick: (Int) -> Unit = {},
) {
    // spaceVertical sets the gap between grid rows, and columnAlignment places rows narrower than
    // the full width.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(spaceVertical),
        horizontalAlignment = columnAlignment,
    ) {
        // columnItemCount is the number of grid rows, from 0 to columnItemCount - 1.
        for (row in 0 until columnItemCount) {
            // spaceHorizontal sets the gap between cells in a row.
            Row(horizontalArrangement = Arrangement.spacedBy(spaceHorizontal)) {
                // rowItemCount is the number of cells per row.
                for (column in 0 until rowItemCount) {
                    // Cells are numbered row by row. With 3 cells per row, row 2, column 1 gives
                    // index 2 * 3 + 1 = 7, the eighth text.
                    val index = row * rowItemCount + column
                    // The loop stops once the texts run out. With 8 texts in a 3 by 4 grid, row 2
                    // holds indices 6 and 7 and row 3 is an empty Row. Texts beyond rowItemCount *
                    // columnItemCount are never shown.
                    if (index >= textArray.size) break
                    // Each cell has a fixed imageWidth by imageHeight size and is clickable with a
                    // ripple. It passes the cell's index captured for this iteration.
                    Box(
                        modifier = Modifier
                            .size(imageWidth, imageHeight)
                            .clickable { onClick(index) },
                        contentAlignment = Alignment.TopCenter,
                    ) {
                        // matchParentSize fills the cell without changing its measured size. Every
                        // cell draws the same painter at imageAlpha.
                        Image(
                            painter = imagePainter,
                            contentDescription = null,
                            modifier = Modifier.matchParentSize().alpha(imageAlpha),
                        )
                        // The text starts at the cell's top centre and is moved by offsetX and
                        // offsetY, so it can be placed over part of the image.
                        Text(
                            text = textArray[index],
                            modifier = Modifier.offset(offsetX, offsetY),
                            color = textColor,
                            fontSize = textSize,
                        )
                    }
                }
            }
        }
    }
}
