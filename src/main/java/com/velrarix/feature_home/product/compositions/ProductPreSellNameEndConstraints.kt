/*
 * Places an element directly after the end of the given pre-sale name reference, with no margin,
 * and aligns its top with the parent's top edge.
 */
package com.velrarix.feature_home.product.compositions

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class ProductPreSellNameEndConstraints(private val preSellName: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(preSellName.end)
        constrainAs.top.linkTo(constrainAs.parent.top)
    }
}
