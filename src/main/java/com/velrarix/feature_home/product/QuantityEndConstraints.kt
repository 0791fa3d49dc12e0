/*
 * Constraint block passed to constrainAs that holds the element at the parent's end edge and
 * centers it vertically between top and bottom.
 */
package com.velrarix.feature_home.product

import androidx.constraintlayout.compose.ConstrainScope

@Suppress("FunctionName")
internal object QuantityEndConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
    }
}
