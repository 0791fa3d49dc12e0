/*
 * Constraint block that centres its child horizontally between dotTwo's end and dotFour's start.
 * Its bottom is pinned to the parent's bottom edge, like the other dot guides.
 */
package com.velrarix.feature_home.main

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class GuideDotBetweenTwoAndFour(
    private val dotTwo: ConstrainedLayoutReference,
    private val dotFour: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(dotTwo.end)
        constrainScope.end.linkTo(dotFour.start)
        constrainScope.bottom.linkTo(constrainScope.parent.bottom)
    }
}
