/*
 * Pins a constrained composable to its parent's top-end corner, as a single reusable stateless
 * block.
 */
package com.velrarix.feature_home.main

import androidx.constraintlayout.compose.ConstrainScope

internal object HomeGuideTopEndConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        constrain.top.linkTo(constrain.parent.top)
        constrain.end.linkTo(constrain.parent.end)
    }
}
