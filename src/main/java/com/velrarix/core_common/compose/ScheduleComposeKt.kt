/*
 * Draws one row of a vertical timeline: a status dot sitting on a 1dp vertical line, a header slot
 * to the right of the line, and a content slot below the header. isArrive picks both the dot
 * painter and the line colour. index and totalSize decide whether the line is clipped at the dot
 * or runs the full row height, so stacked rows join into one continuous line.
 */
package com.velrarix.core_common.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import unnamed.HelmetTheme

@Composable
fun ScheduleItemCompose(
    isArrive: Boolean,
    dotArrive: Painter,
    dotNotArrive: Painter,
    index: Int,
    totalSize: Int,
    modifier: Modifier = Modifier,
    lineArriveColor: Color = HelmetTheme.colors.bgOrderScheduleLine,
    lineNotArriveColor: Color = HelmetTheme.colors.bgOrderScheduleLine,
    dotContent: (@Composable BoxScope.() -> Unit)? = null,
    content: (@Composable BoxScope.() -> Unit)? = null,
) {
    ConstraintLayout(modifier = modifier) {
        val (dotItem, lineItem, headerItem, contentItem) = createRefs()

        // Arrival status is applied twice, to the dot here and to the line colour below, so both
        // always change together.
        val dotIcon = if (isArrive) {
            dotArrive
        } else {
            dotNotArrive
        }
        val lineColor = if (isArrive) {
            lineArriveColor
        } else {
            lineNotArriveColor
        }
        Image(
            dotIcon,
            contentDescription = "",
            modifier = Modifier
                .constrainAs(dotItem) {
                    top.linkTo(headerItem.top)
                    bottom.linkTo(headerItem.bottom)
                    start.linkTo(lineItem.start)
                    end.linkTo(lineItem.end)
                }
                .zIndex(1F)
        )
        Spacer(
            modifier = Modifier
                .constrainAs(lineItem) {
                    start.linkTo(parent.start, 8.dp)
                    if (index == 0) {
                        top.linkTo(dotItem.top, 4.dp)
                    } else {
                        top.linkTo(parent.top)
                    }
                    // Only when index equals totalSize does the line stop 4dp above the dot's
                    // bottom. Example: totalSize 3 clips index 3 but not index 2.
                    if (index == totalSize) {
                        bottom.linkTo(dotItem.bottom, 4.dp)
                    } else {
                        bottom.linkTo(parent.bottom)
                    }

                    height = Dimension.fillToConstraints
                }
                .width(1.dp)
                .background(lineColor)
        )
        val header = Modifier
            .constrainAs(headerItem) {
                start.linkTo(lineItem.end)
                top.linkTo(parent.top)
                // A null dotContent marks the header Gone, so ConstraintLayout shrinks it to zero
                // size, and the dot and content still anchor to where it sits.
                if (dotContent == null) {
                    visibility = Visibility.Gone
                } else {
                    visibility = Visibility.Visible
                }
            }
        Box(
            modifier = header
        ) {
            dotContent?.invoke(this)
        }
        Box(
            modifier = Modifier
                .constrainAs(contentItem) {
                    // Content shares the header's start edge and stretches to the row bottom. It
                    // is marked Gone when content is null.
                    start.linkTo(headerItem.start)
                    top.linkTo(headerItem.bottom)
                    bottom.linkTo(parent.bottom)
                    if (content == null) {
                        visibility = Visibility.Gone
                    } else {
                        visibility = Visibility.Visible
                    }
                }
        ) {
            content?.invoke(this)
        }
    }
}
