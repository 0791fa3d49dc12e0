/*
 * Places an element 5dp below the state reference and lines its start edge up with the time
 * reference. The element's vertical position follows one reference and its horizontal position
 * follows the other.
 */
package com.velrarix.feature_home.order

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class OrderStateTimeConstraint(
    private val tvState: ConstrainedLayoutReference,
    private val tvTime: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(tvState.bottom, margin = 5.dp)
        constrainScope.start.linkTo(tvTime.start)
    }
}
