/*
 * Places a composable 8dp after imageLogo's end and stacks it directly above integralInfo.
 */
package com.velrarix.feature_home.product

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class LogoIntegralConstraint(
    private val imageLogo: ConstrainedLayoutReference,
    private val integralInfo: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(imageLogo.end, margin = 8.dp)
        // Only start and bottom are linked, so the item's top moves with its own height, 2dp above
        // integralInfo.
        constrainAs.bottom.linkTo(integralInfo.top, margin = 2.dp)
    }
}
