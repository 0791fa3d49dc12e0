/*
 * Singleton constraint block that pins an element to the parent's top-end corner with no margins.
 */
package com.velrarix.feature_home.product.compositions

import androidx.constraintlayout.compose.ConstrainScope

internal object ProductItemTopEndConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.end.linkTo(constrainAs.parent.end)
    }
}
