/*
 * Constrain block that aligns an element's top with tvName's top and pins its end to the parent's
 * end.
 */
package com.velrarix.feature_home.order

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainNameEnd(private val tvName: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(ref: ConstrainScope) {
        ref.top.linkTo(tvName.top)
        ref.end.linkTo(ref.parent.end)
    }
}
