package com.velrarix.feature_home.order

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ScheduleItemStepConstraint(private val index: Int,private val ic:ConstrainedLayoutReference,private val totalSize:Int) :
    (ConstrainScope)->Unit{
    override fun invoke(p1: ConstrainScope) {
        p1.start.linkTo(p1.parent.start, margin = 8.dp)
        // Only the first step reaches up to 4.dp below ic's top, and only index equal to totalSize
        // stops 4.dp above ic's bottom; others span the parent.
        if (index == 0)p1.top.linkTo(ic.top,4.dp) else p1.top.linkTo(p1.parent.top)
        if (index == totalSize)p1.bottom.linkTo(ic.bottom,4.dp) else p1.bottom.linkTo(p1.parent.bottom)
        p1.height = Dimension.fillToConstraints
    }
}
