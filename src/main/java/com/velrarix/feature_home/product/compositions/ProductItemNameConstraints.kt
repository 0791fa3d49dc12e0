/*
 * Places an element 4dp below the given title reference and 8dp in from the parent's start edge;
 * nothing links its end side, so only top and start are fixed.
 */
package com.velrarix.feature_home.product.compositions

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class ProductItemNameConstraints(private val tvTitle: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(tvTitle.bottom, margin = 4.dp)
        constrainAs.start.linkTo(constrainAs.parent.start, margin = 8.dp)
    }
}
