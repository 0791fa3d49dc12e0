/*
 * Constraint block aligning the child's end with the parent's end and its bottom with textStr's
 * top, so it sits right above the text.
 */
package com.velrarix.feature_home.main

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class HomeGuideTextConstraints(private val textStr:ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            end.linkTo(parent.end)
            bottom.linkTo(textStr.top)
        }
    }
}
