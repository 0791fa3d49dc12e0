/*
 * Pins a constrained composable to its parent's bottom-start corner, as a single reusable
 * stateless block.
 */
package com.velrarix.feature_home.main

import androidx.constraintlayout.compose.ConstrainScope

internal object HomeGuideStartBottomConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        constrain.start.linkTo(constrain.parent.start)
        constrain.bottom.linkTo(constrain.parent.bottom)
    }
}
