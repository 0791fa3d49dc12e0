/*
 * Constraint block for a ConstraintLayout child, passed where a (ConstrainScope) -> Unit is
 * expected. It places the child in the area right of dotThree and below description. Both pairs of
 * links pull opposite sides, so the child is centred horizontally and vertically in that area.
 */
package com.velrarix.feature_home.main

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class GuideDescriptionBelowDotThree(
    private val dotThree: ConstrainedLayoutReference,
    private val description: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(dotThree.end)
        constrainScope.top.linkTo(description.bottom)
        constrainScope.end.linkTo(constrainScope.parent.end)
        constrainScope.bottom.linkTo(constrainScope.parent.bottom)
    }
}
