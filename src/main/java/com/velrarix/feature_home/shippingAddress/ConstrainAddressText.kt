/*
 * Constrains a layout child to sit 6 dp below the name and to span from the parent's start to the
 * edit image's start.
 */
package com.velrarix.feature_home.shippingAddress

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.compose.ui.unit.dp

class ConstrainAddressText (
    private val imgEdit: ConstrainedLayoutReference,
    private val name: ConstrainedLayoutReference
):(ConstrainScope)->Unit{
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            start.linkTo(parent.start)
            end.linkTo(imgEdit.start)
            top.linkTo(name.bottom, margin = 6.dp)
            // The width follows those two horizontal links, so the content wraps before it reaches
            // the edit image.
            width = Dimension.fillToConstraints
        }
    }
}
