/*
 * Places rows of already-measured children for a flow layout, with rows stacked from the top and
 * items set left to right within each row. Each row's height comes from the parallel lineHeights
 * list, and the same spacing separates both items and rows.
 */
package com.velrarix.feature_home.compositions

import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Dp
import kotlin.jvm.internal.Ref

class FlowLayoutPlacement(private val allPlaceables: List<List<Placeable>>,
                          private val lineViews: Ref.ObjectRef<List<Placeable>>,
                          private val lineHeight: Ref.IntRef,
                          private val lineHeights: List<Int>,
                          private val gravity: Int,
                          private val measureScope: MeasureScope,
                          private val lineSpacing: Dp) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(placementScope: Placeable.PlacementScope) {
            val count1 = allPlaceables.size
            var top = 0
            for (i in 0 until count1) {
                // Both refs are overwritten for each row, so after placement they hold the last
                // row's items and height. lineHeights needs at least as many entries as
                // allPlaceables.
                lineViews.element = allPlaceables[i]
                lineHeight.element = lineHeights[i]
                val itemCountInLine = lineViews.element.size
                var left = 0
                for (j in 0 until itemCountInLine) {
                    val childView = lineViews.element[j]
                    val childWidth = childView.width
                    val childHeight = childView.height
                    with(placementScope) {
                        // The item's vertical offset is left to getItemTop, which gets the
                        // gravity, row height, row top and child height.
                        childView.placeRelative(
                            left,
                            getItemTop(
                                gravity,
                                lineHeight.element,
                                top,
                                childHeight
                            )
                        )
                    }
                    // The spacing is converted to pixels and truncated, so 5dp at density 2.75
                    // gives 13.75 and then 13px.
                    left += childWidth + with(measureScope){lineSpacing.toPx().toInt()}
                }
                // The next row starts below this row's listed height plus spacing, so height 40
                // and spacing 13 move top from 0 to 53.
                top += (lineHeight.element + with(measureScope){lineSpacing.toPx().toInt()})
        }
    }
}
