/*
 * Places a composable 8dp after price's end, on the same row as price.
 */
package com.velrarix.feature_home.product

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class PriceConstraint(private val price: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(price.end, margin = 8.dp)
        // Linking both top and bottom to price centers this item vertically on price when their
        // heights differ.
        constrainAs.top.linkTo(price.top)
        constrainAs.bottom.linkTo(price.bottom)
    }
}
