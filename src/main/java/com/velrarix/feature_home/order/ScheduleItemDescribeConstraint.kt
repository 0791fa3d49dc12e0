package com.velrarix.feature_home.order

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ScheduleItemDescribeConstraint(private val describe:ConstrainedLayoutReference) :
    (ConstrainScope)->Unit{
    override fun invoke(p1: ConstrainScope) {
        p1.start.linkTo(describe.start)
        p1.top.linkTo(describe.bottom, margin = 6.dp)
        // Sits 6.dp under describe; the 16.dp margin sets the gap to the parent's bottom.
        p1.bottom.linkTo(p1.parent.bottom, margin = 16.dp)
    }
}
