package com.velrarix.core_common.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import unnamed.HelmetTheme

// Form rows: a label with its value on one line, a text field, and divider lines.

/**
 * startText at the start and the value at the end of a full-width row, both centred vertically. The
 * value is endTextContent when given, else endText. With onClick the whole row is tappable.
 */
@Composable
fun HelmetRowTwoAlignCenterText(
    modifier: Modifier = Modifier.padding(vertical = 7.5.dp),
    startText: String,
    endText: String,
    startColor: Color = HelmetTheme.colors.textContent,
    endColor: Color = HelmetTheme.colors.textHint,
    endTextContent: (@Composable () -> Unit)? = null,
    onClick: (() -> Unit)? = null,
) {
    Row(
        modifier = (if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
            .fillMaxWidth()
            .then(modifier),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = startText, color = startColor, fontSize = 14.sp)
        if (endTextContent != null) {
            endTextContent()
        } else {
            Text(text = endText, modifier = Modifier.padding(start = 10.dp), color = endColor, fontSize = 12.sp)
        }
    }
}

/** Text in style; where the style has no colour it is textAffiliated. */
@Composable
fun HelmetTextPadding(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle.Default,
) {
    Text(
        text = text,
        modifier = modifier,
        color = style.color.takeIf { it != Color.Unspecified } ?: HelmetTheme.colors.textAffiliated,
        style = style,
    )
}

/** A borderless edit field showing between minLines and maxLines lines; style wins over fontSize. */
@Composable
fun HelmetTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    minLines: Int = 1,
    maxLines: Int = Int.MAX_VALUE,
    fontSize: TextUnit = 14.sp,
    style: TextStyle = TextStyle.Default,
) {
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        textStyle = TextStyle(color = HelmetTheme.colors.textContent, fontSize = fontSize).merge(style),
        minLines = minLines,
        maxLines = maxLines,
        cursorBrush = SolidColor(HelmetTheme.colors.bgBtPrimary),
    )
}

/** A full-width 1dp line. */
@Composable
fun HelmetDivider(
    modifier: Modifier = Modifier,
    color: Color = HelmetTheme.colors.bgLine,
) {
    Spacer(modifier = modifier.fillMaxWidth().height(1.dp).background(color))
}

/** A full-width 1dp line with content in its middle; empty content leaves one unbroken line. */
@Composable
fun HelmetDividerLine(
    modifier: Modifier = Modifier,
    color: Color = HelmetTheme.colors.bgLine,
    content: @Composable RowScope.() -> Unit,
) {
    Row(modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Spacer(Modifier.weight(1f).height(1.dp).background(color))
        content()
        Spacer(Modifier.weight(1f).height(1.dp).background(color))
    }
}
