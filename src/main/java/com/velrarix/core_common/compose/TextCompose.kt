/*
 * Each widget wraps Material3 Text, or a Row of Text, Spacer and Icon, and keeps no state. Theme
 * colours and shapes are read from HelmetTheme during composition through default arguments, so a
 * caller overrides a preset just by passing a value. Where a widget adds modifiers, the caller's
 * modifier comes first, then border or background, then padding, so the padding lies inside the
 * drawn shape or touch area. TextLabelRoundedCorner only forwards to HelmetTextLabelRoundedCorner.
 */
package com.velrarix.core_common.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import unnamed.HelmetTheme

// Text widgets: each is a Text in one of the theme's text colours, with the size and weight that
// the screens pass.

/** Plain themed text; without a colour it is textContent. */
@Composable
fun HelmetText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = HelmetTheme.colors.textContent,
    fontSize: TextUnit = 14.sp,
    fontWeight: FontWeight? = null,
    lines: Int = 0,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    style: TextStyle? = null,
) {
    // A style's colour and size win only when they are specified, and its fontWeight wins when it
    // is non-null; its other fields are not applied. With style = TextStyle(fontSize = 18.sp) and
    // fontSize = 14.sp the text is 18.sp in the colour parameter. lines > 0 sets both minLines and
    // maxLines, so lines = 2 always takes two lines and ignores maxLines. With lines = 0, minLines
    // is 1, so maxLines must stay at least 1, because Text requires minLines ≤ maxLines.
    Text(
        text = text,
        modifier = modifier,
        color = style?.color?.takeIf { it != Color.Unspecified } ?: color,
        fontSize = style?.fontSize?.takeIf { it != TextUnit.Unspecified } ?: fontSize,
        fontWeight = style?.fontWeight ?: fontWeight,
        minLines = if (lines > 0) lines else 1,
        maxLines = if (lines > 0) lines else maxLines,
        overflow = overflow,
    )
}

/** Body text in textContent. */
@Composable
fun HelmetTextContent(
    text: String,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 14.sp,
    fontWeight: FontWeight? = null,
    color: Color = HelmetTheme.colors.textContent,
    maxLines: Int = Int.MAX_VALUE,
) {
    // The overflow is fixed to Ellipsis, but with the default maxLines the text just wraps. A
    // caller passes a smaller maxLines to cut it off with an ellipsis.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        fontWeight = fontWeight,
        maxLines = maxLines,
        overflow = TextOverflow.Ellipsis,
    )
}

/** Secondary text in textAffiliated. */
@Composable
fun HelmetTextAffiliated(
    text: String,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 12.sp,
    fontWeight: FontWeight? = null,
) {
    // The colour is fixed, with no parameter to change it; line count and overflow keep Text's
    // defaults.
    Text(text = text, modifier = modifier, color = HelmetTheme.colors.textAffiliated, fontSize = fontSize, fontWeight = fontWeight)
}

/** Hint text in textHint. */
@Composable
fun HelmetTextHint(
    text: String,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 12.sp,
) {
    // Only the size can be changed; the colour and weight are fixed.
    Text(text = text, modifier = modifier, color = HelmetTheme.colors.textHint, fontSize = fontSize)
}

/** A section title: textTitle, semi-bold. */
@Composable
fun HelmetTextTitleContent(
    text: String,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 16.sp,
    fontWeight: FontWeight = FontWeight.SemiBold,
) {
    // The weight is a parameter, so a caller can drop the semi-bold; the colour cannot change.
    Text(text = text, modifier = modifier, color = HelmetTheme.colors.textTitle, fontSize = fontSize, fontWeight = fontWeight)
}

/** Text in the primary colour, e.g. a text action such as "搜索". */
@Composable
fun HelmetTextPrimary(
    text: String,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 14.sp,
) {
    // The colour is always textPrimary; there is no click handling, so a caller adds it through
    // modifier.
    Text(text = text, modifier = modifier, color = HelmetTheme.colors.textPrimary, fontSize = fontSize)
}

/** Bold text. */
@Composable
fun HelmetTextBold(
    text: String,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 14.sp,
    color: Color = HelmetTheme.colors.textTitle,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
) {
    // The weight is always Bold and cannot be overridden; the colour, line limit and overflow can
    // be.
    Text(
        text = text, modifier = modifier, color = color, fontSize = fontSize,
        fontWeight = FontWeight.Bold, maxLines = maxLines, overflow = overflow,
    )
}

/** Centred text laid over an image (the caller gives the cover background). */
@Composable
fun HelmetTextCover(
    content: String,
    modifier: Modifier = Modifier,
    color: Color = HelmetTheme.colors.textWhite,
    fontSize: TextUnit = 10.sp,
) {
    // Centring acts within the Text's own width, so it only shows when the modifier makes the Text
    // wider than its content or the text wraps.
    Text(
        text = content, modifier = modifier, color = color, fontSize = fontSize,
        textAlign = androidx.compose.ui.text.style.TextAlign.Center,
    )
}

/** Text followed by a right arrow. */
@Composable
fun HelmetTextArrowRight(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = HelmetTheme.colors.textHint,
    fontSize: TextUnit = 14.sp,
) {
    // The caller's modifier goes on the Row, so a click or padding passed in covers both the text
    // and the arrow.
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // The text gets no modifier of its own, so it takes only the width it needs.
        Text(text = text, color = color, fontSize = fontSize)
        // The arrow takes the text's colour and is always 16dp, whatever fontSize is. A null
        // contentDescription leaves it out of accessibility, so only the text is announced.
        Icon(
            imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
            contentDescription = null,
            tint = color,
            modifier = Modifier.size(16.dp),
        )
    }
}

/**
 * A text, then at rightTextLeftMargin a second, clickable text with an arrow (e.g. an account and
 * "更换"); color tints the right text and arrow.
 */
@Composable
fun Helmet2TextArrowRight(
    text: String,
    rightText: String,
    modifier: Modifier = Modifier,
    rightTextLeftMargin: Dp = 10.dp,
    color: Color = HelmetTheme.colors.textHint,
    textColor: Color = HelmetTheme.colors.textContent,
    fontSize: TextUnit = 14.sp,
    onClick: () -> Unit = {},
) {
    // The outer Row carries the caller's modifier and is not clickable itself.
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // The left text is coloured by textColor, while color only tints the right side.
        Text(text = text, color = textColor, fontSize = fontSize)
        // The gap is a fixed width and is not part of the click area.
        Spacer(Modifier.width(rightTextLeftMargin))
        // Only this inner Row is clickable, so taps on the left text or the gap do nothing. Even
        // with the default empty onClick, the right part still shows a ripple and is exposed as
        // clickable.
        Row(modifier = Modifier.clickable(onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
            // The right text shares color with the arrow, so the two always match.
            Text(text = rightText, color = color, fontSize = fontSize)
            // The arrow is 16dp with no content description, as in HelmetTextArrowRight.
            Icon(
                imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                contentDescription = null,
                tint = color,
                modifier = Modifier.size(16.dp),
            )
        }
    }
}

/** A clickable text action in a bar (e.g. "关闭", "提交"); primary-coloured unless told. */
@Composable
fun HelmetTextAction(
    text: String,
    modifier: Modifier = Modifier,
    textColor: Color = HelmetTheme.colors.textPrimary,
    fontSize: TextUnit = 14.sp,
    onclick: () -> Unit,
) {
    // clickable comes before padding, so the 14dp padding lies inside the touch area and the
    // ripple: the tap target is 28dp wider and taller than the text itself.
    Text(
        text = text,
        modifier = modifier.clickable(onClick = onclick).padding(14.dp),
        color = textColor,
        fontSize = fontSize,
    )
}

/** A small label: text on a filled shape. */
@Composable
fun HelmetTextLabel(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = HelmetTheme.colors.textWhite,
    fontSize: TextUnit = 10.sp,
    backgroundColor: Color = HelmetTheme.colors.bgLabel,
    shape: Shape = HelmetTheme.shapes.bgLabel,
    contentPadding: PaddingValues = PaddingValues(horizontal = 4.dp, vertical = 2.dp),
) {
    // background comes before padding, so the fill covers the content padding (4dp × 2dp by
    // default). Padding in the caller's modifier lands outside the fill.
    Text(
        text = text,
        modifier = modifier.background(backgroundColor, shape).padding(contentPadding),
        color = color,
        fontSize = fontSize,
    )
}

/** A label with rounded corners outlined in the label colour (e.g. "默认"). */
@Composable
fun HelmetTextLabelRoundedCorner(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = HelmetTheme.colors.borderLabel,
    fontSize: TextUnit = 10.sp,
) {
    // The border is drawn around the padded box, and the text uses the same colour as the border.
    // There is no background, so whatever lies underneath shows through.
    Text(
        text = text,
        modifier = modifier
            .border(1.dp, color, HelmetTheme.shapes.borderLabelRoundedCorner)
            .padding(horizontal = 4.dp, vertical = 1.dp),
        color = color,
        fontSize = fontSize,
    )
}

/** A capsule label with an optional border (search history, recommendations). */
@Composable
fun TextLabelCapsule(
    text: String,
    modifier: Modifier = Modifier,
    textColor: Color = HelmetTheme.colors.textContent,
    textSize: TextUnit = 12.sp,
    backgroundColor: Color = Color.Transparent,
    border: BorderStroke? = null,
    padding: PaddingValues = PaddingValues(horizontal = 10.dp, vertical = 4.dp),
) {
    // One shape is read once and used for both the border and the fill, so their outlines match.
    val shape = HelmetTheme.shapes.bgTextCapsule
    // A null border adds an empty Modifier. Because border precedes background in the chain, the
    // border is drawn over the fill and stays visible with any backgroundColor. The default
    // transparent fill leaves only the text and the optional border.
    Text(
        text = text,
        modifier = modifier
            .then(if (border != null) Modifier.border(border, shape) else Modifier)
            .background(backgroundColor, shape)
            .padding(padding),
        color = textColor,
        fontSize = textSize,
    )
}

/** A rounded-corner label outlined in the label colour (e.g. "买家", a coupon). */
@Composable
fun TextLabelRoundedCorner(
    text: String,
    modifier: Modifier = Modifier,
) {
    // Always uses HelmetTextLabelRoundedCorner's default colour and 10.sp, since neither is passed
    // on.
    HelmetTextLabelRoundedCorner(text = text, modifier = modifier)
}

/** "name value" side by side: name in textHint, value in textContent. */
@Composable
fun HelmetTextNameValue(
    name: String,
    value: String,
    modifier: Modifier = Modifier,
    nameColor: Color = HelmetTheme.colors.textHint,
    valueColor: Color = HelmetTheme.colors.textContent,
    nameFontSize: TextUnit = 14.sp,
    valueFontSize: TextUnit = nameFontSize,
    nameFontWeight: FontWeight? = null,
    valueFontWeight: FontWeight? = null,
    margin: Dp = 0.dp,
) {
    // The caller's modifier is on the Row; neither text gets its own modifier.
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // The name is measured first, so a long name can leave the value little room.
        Text(text = name, color = nameColor, fontSize = nameFontSize, fontWeight = nameFontWeight)
        // With the default margin of 0.dp, the name and value touch.
        Spacer(Modifier.width(margin))
        // valueFontSize defaults to whatever nameFontSize was passed, so nameFontSize = 16.sp
        // makes both 16.sp unless valueFontSize is given.
        Text(text = value, color = valueColor, fontSize = valueFontSize, fontWeight = valueFontWeight)
    }
}

/** name at the start, value at the end of a full-width row. */
@Composable
fun HelmetTextNameBetweenValue(
    name: String,
    value: String,
    modifier: Modifier = Modifier,
    nameColor: Color = HelmetTheme.colors.textAffiliated,
    valueColor: Color = HelmetTheme.colors.textContent,
    fontSize: TextUnit = 14.sp,
) {
    // fillMaxWidth is added after the caller's modifier, so this row always takes the full width
    // it is allowed. SpaceBetween then pushes the two texts to opposite ends.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With no weights, the name is measured first with the whole width, and a long name
        // squeezes the value.
        Text(text = name, color = nameColor, fontSize = fontSize)
        // The value gets only the width the name left over.
        Text(text = value, color = valueColor, fontSize = fontSize)
    }
}
