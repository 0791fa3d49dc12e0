/*
 * Positions an element at the top of its parent, 10dp after the end of icUser, as a
 * ConstraintLayout constrain block.
 */
package com.velrarix.feature_home.order

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainIconUser(private val icUser: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(ref: ConstrainScope) {
        ref.top.linkTo(ref.parent.top)
        ref.start.linkTo(icUser.end, margin = 10.dp)
    }
}
