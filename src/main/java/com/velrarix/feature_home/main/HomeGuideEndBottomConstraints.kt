/*
 * Pins a constrained composable to its parent's bottom-end corner, as one reusable stateless
 * constraint block.
 */
package com.velrarix.feature_home.main

import androidx.constraintlayout.compose.ConstrainScope

internal object HomeGuideEndBottomConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        constrain.end.linkTo(constrain.parent.end)
        constrain.bottom.linkTo(constrain.parent.bottom)
    }
}
