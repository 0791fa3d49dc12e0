/*
 * Constrains a composable to span the parent's full width and the vertical gap from addressInfo's
 * bottom to payInfo's top, for use as a constrainAs block.
 */
package com.velrarix.feature_home.product

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class AddressPayConstraint(
    private val addressInfo: ConstrainedLayoutReference,
    private val payInfo: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.top.linkTo(addressInfo.bottom)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.bottom.linkTo(payInfo.top)
        // fillToConstraints sizes both axes from the links above rather than from the content.
        constrainAs.width = Dimension.fillToConstraints
        constrainAs.height = Dimension.fillToConstraints
    }
}
