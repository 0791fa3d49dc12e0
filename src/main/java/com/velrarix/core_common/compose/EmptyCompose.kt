/*
 * Draws an empty-state placeholder: an image with one or two lines of text under it, stacked in a
 * column centred inside a box that fills the space it is given. Colours, font sizes and spacing
 * come from the parameters, and the text colour defaults to the theme's textAffiliated value. When
 * onClick is given, the whole column becomes clickable.
 */
package com.velrarix.core_common.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.TextUnit
import unnamed.HelmetTheme

@Composable
fun EmptyCompose(
    painter: Painter, text: String,
    modifier: Modifier = Modifier,
    fontColor: Color = HelmetTheme.colors.textAffiliated,
    fontSize: TextUnit = 14.sp,
    contentPadding: Dp = 4.dp,
    textSecondRow: String = "",
    fontSizeSecondRow: TextUnit = 10.sp,
    onClick: (() -> Unit)? = null
) {
    // defaultMinSize asks for at least 500 dp by 500 dp only where the parent sets no minimum of
    // its own, and fillMaxSize then stretches the box to the largest size allowed.
    Box(
        modifier = modifier
            .defaultMinSize(500.dp, 500.dp)
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // The caller's modifier applies to the Box only, and align(Center) here overrides the
        // Box's TopStart alignment for this child.
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .then(
                    if (onClick != null) {
                        // remember keyed on onClick keeps the same wrapper lambda across
                        // recompositions until a different onClick is passed.
                        Modifier.clickable(onClick = remember(onClick) { { onClick() } })
                    } else {
                        Modifier
                    }
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Image(
                painter = painter,
                contentDescription = ""
            )
            // contentPadding sets the gap between the image and this line, and the optional second
            // row gets the same gap above it.
            Text(
                text = text, modifier = Modifier.padding(top = contentPadding),
                color = fontColor, fontSize = fontSize
            )
            // An empty textSecondRow, which is the default, leaves out the second line and its
            // padding.
            if (textSecondRow.isNotEmpty()) {
                Text(
                    text = textSecondRow, modifier = Modifier.padding(top = contentPadding),
                    color = fontColor, fontSize = fontSizeSecondRow
                )
            }
        }
    }
}
