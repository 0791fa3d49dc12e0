/*
 * Constrain block that puts an element at the parent's start, 6dp below tvName.
 */
package com.velrarix.feature_home.order

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ConstrainNameBelowFill(private val tvName: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(ref: ConstrainScope) {
        ref.start.linkTo(ref.parent.start)
        ref.top.linkTo(tvName.bottom, margin = 6.dp)
        // The width comes from the horizontal constraints, not from the content's own size.
        ref.width = Dimension.fillToConstraints

    }
}
