/*
 * Pins an element to the parent's top and links both its start and end to the parent, which
 * centres it horizontally when narrower than the parent.
 */
package com.velrarix.feature_home.product.compositions

import androidx.constraintlayout.compose.ConstrainScope

internal object ProductItemTopStartEndConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
    }
}
