/*
 * Pins a constrained element's top and start edges to its parent's, which places it at the
 * parent's top-start corner.
 */
package com.velrarix.feature_home.reseller

import androidx.constraintlayout.compose.ConstrainScope

object ResellerProductItemFrameConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.start.linkTo(constrainAs.parent.start)
    }
}
