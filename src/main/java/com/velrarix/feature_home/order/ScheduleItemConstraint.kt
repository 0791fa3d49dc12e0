/*
 * Builds constraints for an item that sits 8dp from the parent's start and spans the parent's
 * height, except at the end items, where it is inset 4dp within the ic reference.
 */
package com.velrarix.feature_home.order

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ScheduleItemConstraint(
    private val index: Int,
    private val ic: ConstrainedLayoutReference,
    private val totalSize: Int
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start, 8.dp)

        //图标控件第一位的时候需要取其顶部，最后一位的时候取其底部
        if (index == 0) {
            constrainAs.top.linkTo(ic.top, 4.dp)
        } else {
            constrainAs.top.linkTo(constrainAs.parent.top)
        }

        // Matches only when index equals totalSize; with index 0 and totalSize 0, both ends link
        // to ic.
        if (index == totalSize) {
            constrainAs.bottom.linkTo(ic.bottom, 4.dp)
        } else {
            constrainAs.bottom.linkTo(constrainAs.parent.bottom)
        }

        // The height stretches between whichever top and bottom anchors were chosen above.
        constrainAs.height = Dimension.fillToConstraints
    }
}
