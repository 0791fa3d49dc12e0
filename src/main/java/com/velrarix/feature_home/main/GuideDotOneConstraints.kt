/*
 * Constraint block that centres its child horizontally across the parent. The child's bottom is
 * linked to dotOne's top, so the child stacks directly above dotOne.
 */
package com.velrarix.feature_home.main

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class GuideDotOneConstraints(private val dotOne: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.end.linkTo(constrainScope.parent.end)
        constrainScope.bottom.linkTo(dotOne.top)
    }
}
