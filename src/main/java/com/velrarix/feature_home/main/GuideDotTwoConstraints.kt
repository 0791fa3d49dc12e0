/*
 * Constraint block that centres its child horizontally in the space between the parent's start and
 * dotTwo's start. Its bottom is pinned to the parent's bottom.
 */
package com.velrarix.feature_home.main

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class GuideDotTwoConstraints(private val dotTwo: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.end.linkTo(dotTwo.start)
        constrainScope.bottom.linkTo(constrainScope.parent.bottom)
    }
}
