/*
 * Positions an element using two references: the horizontal position comes from the logo, 8dp
 * after its end, and the vertical position from the price, 4dp below its bottom.
 */
package com.velrarix.feature_home.product

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainTitleBelowPrice(
    private val imageLogo: ConstrainedLayoutReference,
    private val price: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            start.linkTo(imageLogo.end, margin = 8.dp)
            top.linkTo(price.bottom, margin = 4.dp)
        }
    }
}
