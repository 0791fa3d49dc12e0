/*
 * Places an element 2dp below the given pre-sale name reference, start-aligned with the parent;
 * used as a constrainAs block, it links only top and start.
 */
package com.velrarix.feature_home.product.compositions

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class ProductPreSellNameBelowConstraints(private val preSellName: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(preSellName.bottom, margin = 2.dp)
        constrainAs.start.linkTo(constrainAs.parent.start)
    }
}
