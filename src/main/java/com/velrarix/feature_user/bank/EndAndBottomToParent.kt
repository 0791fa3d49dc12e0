/*
 * Pins an element to its parent's bottom-end corner with no margins.
 */
package com.velrarix.feature_user.bank

import androidx.constraintlayout.compose.ConstrainScope

/**
 * It holds no state, so one shared instance can serve every layout.
 */
internal object EndAndBottomToParent : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.end.linkTo(constrainAs.parent.end)
        with(constrainAs) {
            bottom.linkTo(parent.bottom)
        }
    }
}
