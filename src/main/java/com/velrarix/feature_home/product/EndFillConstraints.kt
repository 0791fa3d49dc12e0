/*
 * Constraint block that pins a child to the parent's end edge and centres it vertically, with no
 * margins or size.
 */
package com.velrarix.feature_home.product

import androidx.constraintlayout.compose.ConstrainScope

object EndFillConstraints   : (ConstrainScope)->Unit{
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.apply {
            end.linkTo(parent.end)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        }
    }

}
