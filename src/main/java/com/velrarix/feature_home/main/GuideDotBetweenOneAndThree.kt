/*
 * Constraint block that centres its child horizontally in the gap between dotOne's end and
 * dotThree's start. Its bottom is pinned to the parent's bottom, so it stays level with the bottom
 * edge.
 */
package com.velrarix.feature_home.main

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class GuideDotBetweenOneAndThree(
    private val dotOne: ConstrainedLayoutReference,
    private val dotThree: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(dotOne.end)
        constrainScope.end.linkTo(dotThree.start)
        constrainScope.bottom.linkTo(constrainScope.parent.bottom)
    }
}
