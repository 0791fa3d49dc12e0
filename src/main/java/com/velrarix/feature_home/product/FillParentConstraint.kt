/*
 * Pins a composable's end and top edges to the parent's, placing it in the top-end corner without
 * setting its size.
 */
package com.velrarix.feature_home.product

import androidx.constraintlayout.compose.ConstrainScope

private object FillParentConstraint : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.top.linkTo(constrainAs.parent.top)
    }
}
