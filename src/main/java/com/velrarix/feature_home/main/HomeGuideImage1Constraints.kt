/*
 * Constraint block for a ConstraintLayout child: aligns its end with the parent's end and rests
 * its bottom on image1's top.
 */
package com.velrarix.feature_home.main

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class HomeGuideImage1Constraints(private val image1:ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            end.linkTo(parent.end)
            bottom.linkTo(image1.top)
        }
    }
}
