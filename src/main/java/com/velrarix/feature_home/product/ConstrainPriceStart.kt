/*
 * Places an element 8dp after the price reference; linking both top and bottom to the price
 * centers it vertically within the price's height.
 */
package com.velrarix.feature_home.product

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainPriceStart(private val price: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            start.linkTo(price.end, margin = 8.dp)
            top.linkTo(price.top)
            bottom.linkTo(price.bottom)
        }
    }
}
