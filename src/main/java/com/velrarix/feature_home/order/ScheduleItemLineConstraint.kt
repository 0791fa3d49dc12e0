package com.velrarix.feature_home.order

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ScheduleItemLineConstraint(private val line:ConstrainedLayoutReference) :
    (ConstrainScope)->Unit{
    override fun invoke(p1: ConstrainScope) {
        // Sits 25.dp to the right of line's end, pinned to the parent's top.
        p1.start.linkTo(line.end, margin = 25.dp)
        p1.top.linkTo(p1.parent.top)
    }
}
