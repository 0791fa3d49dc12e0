/*
 * Makes the same links as EndFillConstraints: the child is pinned to the parent's end edge and
 * centred vertically.
 */
package com.velrarix.feature_home.product

import androidx.constraintlayout.compose.ConstrainScope

object EndFillConstraintsAlt   : (ConstrainScope)->Unit{
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.apply {
            end.linkTo(parent.end)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        }
    }

}
