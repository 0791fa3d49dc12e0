/*
 * Makes the same links as StartFillConstraints: the child is pinned to the parent's start edge and
 * centred vertically.
 */
package com.velrarix.feature_home.product

import androidx.constraintlayout.compose.ConstrainScope

object StartFillConstraintsAlt : (ConstrainScope)->Unit{
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.apply {
            start.linkTo(parent.start)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        }
    }

}
