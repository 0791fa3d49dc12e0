/*
 * Constraint block, used as a constrainAs lambda, that places an element 10dp below the given
 * image reference and aligns its start with the parent's start.
 */
package com.velrarix.feature_home.product.compositions

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class ProductItemImageConstraints(private val img: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(img.bottom, margin = 10.dp)
        constrainAs.start.linkTo(constrainAs.parent.start)
    }
}
