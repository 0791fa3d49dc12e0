/*
 * Constraint block passed to constrainAs that pins the element to the parent's start edge and
 * centers it vertically between top and bottom.
 */
package com.velrarix.feature_home.product

import androidx.constraintlayout.compose.ConstrainScope

@Suppress("FunctionName")
internal object PayMethodStartConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
    }
}
