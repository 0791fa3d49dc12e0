/*
 * Stateless singleton constraint block that centres its child horizontally in the parent. It
 * anchors the child's bottom to the parent's bottom, with no top link.
 */
package com.velrarix.feature_home.main

import androidx.constraintlayout.compose.ConstrainScope

object GuideFillParentConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.end.linkTo(constrainScope.parent.end)
        constrainScope.bottom.linkTo(constrainScope.parent.bottom)
    }
}
