/*
 * Constraint block that anchors an element to the parent top and starts it 25 dp after the end of
 * the line reference.
 */
package com.velrarix.feature_home.order

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ScheduleItemLineConstraint(private val line:ConstrainedLayoutReference) :
    (ConstrainScope)->Unit{
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(line.end, margin = 25.dp)
        constrainScope.top.linkTo(constrainScope.parent.top)
    }
}
