/*
 * Places the evaluation header at the parent's top and links its start and end to the parent's
 * edges, centering it horizontally.
 */
package com.velrarix.feature_home.product

import androidx.constraintlayout.compose.ConstrainScope

object EvaluationHeaderConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(constrain: ConstrainScope) {
        constrain.top.linkTo(constrain.parent.top)
        constrain.start.linkTo(constrain.parent.start)
        constrain.end.linkTo(constrain.parent.end)
    }
}
