/*
 * Constraint block: links the child's end to textStr's start and its bottom to btn's top, with no
 * margins, placing it before the text and above the button.
 */
package com.velrarix.feature_home.main

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class HomeGuideTextBtnConstraints(
    private val textStr: ConstrainedLayoutReference,
    private val btn: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            end.linkTo(textStr.start)
            bottom.linkTo(btn.top)
        }
    }
}
