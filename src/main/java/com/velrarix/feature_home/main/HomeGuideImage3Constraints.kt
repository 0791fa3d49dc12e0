/*
 * Constraint block: the child's end links to image3's start and its bottom to btn's top, so it
 * sits beside the image, above the button.
 */
package com.velrarix.feature_home.main

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class HomeGuideImage3Constraints(
    private val image3: ConstrainedLayoutReference,
    private val btn: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            end.linkTo(image3.start)
            bottom.linkTo(btn.top)
        }
    }
}
