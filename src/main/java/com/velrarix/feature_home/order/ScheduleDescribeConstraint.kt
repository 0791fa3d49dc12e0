/*
 * Builds constraints that left-align an element with the describe reference and place it 6dp below
 * that reference.
 */
package com.velrarix.feature_home.order

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ScheduleDescribeConstraint(
    private val describe: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(describe.start)
        constrainAs.top.linkTo(describe.bottom, 6.dp)
        // The bottom link keeps a 16dp gap above the parent's bottom edge.
        constrainAs.bottom.linkTo(constrainAs.parent.bottom, 16.dp)
    }
}
