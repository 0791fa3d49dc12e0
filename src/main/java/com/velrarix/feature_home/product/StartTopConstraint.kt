/*
 * Anchors a composable to the parent's top-start corner, inset 14dp from the start edge and 20dp
 * from the top.
 */
package com.velrarix.feature_home.product

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

private object StartTopConstraint : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start, margin = 14.dp)
        constrainAs.top.linkTo(constrainAs.parent.top, margin = 20.dp)
    }
}
