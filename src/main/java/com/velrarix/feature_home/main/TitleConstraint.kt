/*
 * Places a view centred across the parent, with its bottom edge on the top of the given title
 * reference.
 */
package com.velrarix.feature_home.main

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class TitleConstraint (private val title: ConstrainedLayoutReference): (ConstrainScope) -> Unit {
    override fun invoke(ps: ConstrainScope) {
        ps.apply {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            bottom.linkTo(title.top)
        }
    }

}
