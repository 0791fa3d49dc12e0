/*
 * Places an element 25dp after the line reference's end, aligned to the parent's top, with no
 * bottom or size constraint set.
 */
package com.velrarix.feature_home.order

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ScheduleLineConstraint(
    private val line: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(line.end, 25.dp)
        constrainAs.top.linkTo(constrainAs.parent.top)
    }
}
