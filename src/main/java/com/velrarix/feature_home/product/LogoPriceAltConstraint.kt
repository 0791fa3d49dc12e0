/*
 * Places a composable 8dp after imageLogo's end and 4dp below price, so it sits beside the logo
 * under the price.
 */
package com.velrarix.feature_home.product

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class LogoPriceAltConstraint(
    private val imageLogo: ConstrainedLayoutReference,
    private val price: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(imageLogo.end, margin = 8.dp)
        // LogoPriceConstraint and LogoToPriceConstraint apply these same links and margins.
        constrainAs.top.linkTo(price.bottom, margin = 4.dp)
    }
}
