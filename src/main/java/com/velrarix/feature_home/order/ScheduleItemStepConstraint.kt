/*
 * Constraint block that places a step element 8 dp from the parent start, with its height filling
 * the span between its top and bottom anchors.
 */
package com.velrarix.feature_home.order

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ScheduleItemStepConstraint(private val index: Int,private val ic:ConstrainedLayoutReference,private val totalSize:Int) :
    (ConstrainScope)->Unit{
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(constrainScope.parent.start, margin = 8.dp)
        // Index 0 starts 4 dp below ic's top, and an index equal to totalSize ends 4 dp from ic's
        // bottom; with totalSize 3, index 1 spans the whole parent height.
        if (index == 0)constrainScope.top.linkTo(ic.top,4.dp) else constrainScope.top.linkTo(constrainScope.parent.top)
        if (index == totalSize)constrainScope.bottom.linkTo(ic.bottom,4.dp) else constrainScope.bottom.linkTo(constrainScope.parent.bottom)
        constrainScope.height = Dimension.fillToConstraints
    }
}
