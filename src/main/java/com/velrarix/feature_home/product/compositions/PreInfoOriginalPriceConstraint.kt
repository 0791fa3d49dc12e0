/*
 * Stretches an element vertically from the top of originalPrice to the bottom of deposit and pins
 * its end to the parent's end.
 */
package com.velrarix.feature_home.product.compositions

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class PreInfoOriginalPriceConstraint(
    private val originalPrice: ConstrainedLayoutReference,
    private val deposit: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            // With both top and bottom linked, the default bias centers it between those anchors.
            top.linkTo(originalPrice.top)
            bottom.linkTo(deposit.bottom)
            end.linkTo(parent.end)
        }
    }
}
