/*
 * Aligns an element's text baseline with the given pre-sale price's baseline and its start with
 * the parent's start, so texts of different sizes share one line.
 */
package com.velrarix.feature_home.product.compositions

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class ProductPreSellPriceBaseline(private val preSellPrice: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.baseline.linkTo(preSellPrice.baseline)
        constrainAs.start.linkTo(constrainAs.parent.start)
    }
}
