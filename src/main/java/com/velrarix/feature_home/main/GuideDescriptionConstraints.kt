/*
 * Constraint block that centres its child horizontally in the parent. Its bottom sits on
 * description's top. With no top link, the child rests directly above description.
 */
package com.velrarix.feature_home.main

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class GuideDescriptionConstraints(private val description: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.end.linkTo(constrainScope.parent.end)
        constrainScope.bottom.linkTo(description.top)
    }
}
