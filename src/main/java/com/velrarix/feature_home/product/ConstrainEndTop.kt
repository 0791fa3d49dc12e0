/*
 * Pins an element to the parent's top-end corner, with no margin on either edge.
 */
package com.velrarix.feature_home.product

import androidx.constraintlayout.compose.ConstrainScope

object ConstrainEndTop : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            end.linkTo(parent.end)
            top.linkTo(parent.top)
        }
    }
}
