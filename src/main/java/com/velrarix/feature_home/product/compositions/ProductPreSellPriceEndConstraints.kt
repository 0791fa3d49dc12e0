/*
 * Places an element 8dp after the end of the given pre-sale price reference and ties its baseline
 * to that price's baseline.
 */
package com.velrarix.feature_home.product.compositions

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class ProductPreSellPriceEndConstraints(private val preSellPrice: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(preSellPrice.end, margin = 8.dp)
        // The -6dp margin offsets the baseline link rather than aligning the two baselines
        // exactly.
        constrainAs.baseline.linkTo(preSellPrice.baseline, margin = (-6).dp)
    }
}
