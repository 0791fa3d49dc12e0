/*
 * Constraint block passed to constrainAs that anchors the element to the parent's bottom edge.
 */
package com.velrarix.feature_home.product

import androidx.constraintlayout.compose.ConstrainScope

@Suppress("FunctionName")
internal object BottomRowConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        // Linking both start and end to the parent centers it horizontally with the default bias.
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
        constrainAs.end.linkTo(constrainAs.parent.end)
    }
}
