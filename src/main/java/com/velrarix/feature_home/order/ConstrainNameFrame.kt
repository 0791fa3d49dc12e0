/*
 * Constrain block that anchors an element to the parent's start; its top is linked to the parent
 * top and its bottom to tvName's bottom, so with no height set it is centered in that span.
 */
package com.velrarix.feature_home.order

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainNameFrame(private val tvName: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(ref: ConstrainScope) {
        ref.top.linkTo(ref.parent.top)
        ref.bottom.linkTo(tvName.bottom)
        ref.start.linkTo(ref.parent.start)
    }
}
