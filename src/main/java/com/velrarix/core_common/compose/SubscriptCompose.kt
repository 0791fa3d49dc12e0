/*
 * Overlays a small badge on a content composable: SubscriptCompose measures the content and the
 * badge in one custom Layout, centring the content and pinning the badge near the top middle.
 * DotSubscriptCompose supplies a round text badge drawn by DotCompose and leaves it out when the
 * text is null or "0".
 */
package com.velrarix.core_common.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Comment
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import unnamed.HelmetTheme

const val SUBSCRIPT_SEAT_START_TOP = 1
const val SUBSCRIPT_SEAT_END_TOP = 2
const val SUBSCRIPT_SEAT_START_BOTTOM = 3
const val SUBSCRIPT_SEAT_END_BOTTOM = 4

/**
 * Composable for display subscriptContent content in One Position
 */
@Composable
fun SubscriptCompose(
    modifier:Modifier = Modifier,
    subscriptContent: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
  Layout(
      content = {
        content()
        subscriptContent()
      },
      measurePolicy = object : MeasurePolicy {
        override fun MeasureScope.measure(
            measurables: List<Measurable>,
            constraints: Constraints
        ): MeasureResult {
          // Dropping the minimums lets each child take its own size instead of being stretched to
          // fill the box.
          val looseConstraints = constraints.copy(minWidth = 0, minHeight = 0)
          val placeables = measurables.map { measurable ->
            measurable.measure(looseConstraints)
          }

          // The box takes the full max width, and the full max height when that is bounded;
          // otherwise it takes the tallest child's height.
          val height = if (constraints.hasBoundedHeight) constraints.maxHeight
          else (placeables.maxOfOrNull { it.height } ?: 0).coerceAtLeast(constraints.minHeight)
          // Children arrive in the order emitted above, so index 0 is the content and any later
          // index is badge content.
          return layout(constraints.maxWidth, height) {
            placeables.forEachIndexed { index, placeable ->
              val measurable = measurables.get(index)
              if (index == 0) {
                // The content is centred horizontally; for example, a maxWidth of 100 and a width
                // of 40 give x = 30. placeRelative mirrors this position in right-to-left layouts.
                placeable.placeRelative((constraints.maxWidth - placeable.width) / 2, 0)
              } else {
                // The badge's left edge sits at the horizontal middle, and the badge is lifted by
                // a third of its height so it overflows the top; for example, an 18 px badge gets
                // y = -6. place does not mirror this for right-to-left layouts.
                placeable.place(
                    constraints.maxWidth / 2, -(placeable.height / 3)
                )
              }
            }
          }
        }
      },
      modifier = modifier
  )
}

@Preview
@Composable
fun PreviewDot() {
  // Previews a badge with long text over a padded, circle-clipped icon.
  DotSubscriptCompose(
      text = "asdfaiohj"
  ) {
    Image(
        imageVector = Icons.Default.Comment,
        contentDescription = null,
        modifier = Modifier
            .padding(10.dp)
            .clip(CircleShape)
    )
  }
}

@Composable
fun DotSubscriptCompose(
    modifier: Modifier = Modifier,
    text: String? = "",
    content: @Composable () -> Unit,
) {
  SubscriptCompose(
      subscriptContent = {
        if (text == null || text == "0") return@SubscriptCompose
        DotCompose(
            text,
        )
      },
      content = content,
      modifier = modifier
  )
}

@Composable
fun DotCompose(
    text: String, modifier: Modifier = Modifier
) {
  // The minimum width keeps one-digit badges at least round. The background is applied before the
  // padding, so the 2dp inset lies inside the coloured circle.
  Text(
      text = text,
      color = HelmetTheme.colors.textDot,
      fontSize = 10.sp,
      textAlign = TextAlign.Center,
      modifier = modifier
          .defaultMinSize(minWidth = 18.dp)
          .clip(CircleShape)
          .background(HelmetTheme.colors.bgDot)
          .padding(2.dp)
  )
}
