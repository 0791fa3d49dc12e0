/*
 * Constraint block that places an element under the describe reference, aligned to its start with
 * a 6 dp gap, and pins its bottom 16 dp above the parent bottom.
 */
package com.velrarix.feature_home.order

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ScheduleItemDescribeConstraint(private val describe:ConstrainedLayoutReference) :
    (ConstrainScope)->Unit{
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(describe.start)
        constrainScope.top.linkTo(describe.bottom, margin = 6.dp)
        constrainScope.bottom.linkTo(constrainScope.parent.bottom, margin = 16.dp)
    }
}
