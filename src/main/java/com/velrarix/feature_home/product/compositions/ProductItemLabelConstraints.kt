/*
 * Places an element 8dp below the given label reference and 8dp above the parent's bottom; with
 * both vertical sides linked, ConstraintLayout centres it between those anchors when there is
 * spare height.
 */
package com.velrarix.feature_home.product.compositions

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class ProductItemLabelConstraints(private val productLabel: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(productLabel.bottom, margin = 8.dp)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom, margin = 8.dp)
    }
}
