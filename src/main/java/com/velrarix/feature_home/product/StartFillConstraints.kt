/*
 * Constraint block that pins a child to the parent's start edge and centres it vertically, with no
 * margins or size.
 */
package com.velrarix.feature_home.product

import androidx.constraintlayout.compose.ConstrainScope

object StartFillConstraints   : (ConstrainScope)->Unit{
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.apply {
            start.linkTo(parent.start)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        }
    }

}
