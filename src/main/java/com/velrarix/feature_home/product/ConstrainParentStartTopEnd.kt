/*
 * Links start, top and end to the parent, so under the default bias the element is centered
 * horizontally along the top edge.
 */
package com.velrarix.feature_home.product

import androidx.constraintlayout.compose.ConstrainScope

object ConstrainParentStartTopEnd : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            start.linkTo(parent.start)
            top.linkTo(parent.top)
            end.linkTo(parent.end)
        }
    }
}
