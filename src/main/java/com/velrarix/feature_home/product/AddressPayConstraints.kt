/*
 * Constraint block that stretches a child across the parent's full width, filling the vertical gap
 * between the address reference's bottom and the pay reference's top.
 */
package com.velrarix.feature_home.product

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class AddressPayConstraints(private val addressInfo: ConstrainedLayoutReference , private val payInfo: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {

        constrainScope.apply {
            start.linkTo(parent.start)
            top.linkTo(addressInfo.bottom)
            end.linkTo(parent.end)
            bottom.linkTo(payInfo.top)
            // Both fill settings size the child to exactly the space its four links leave.
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
        }
    }

}
