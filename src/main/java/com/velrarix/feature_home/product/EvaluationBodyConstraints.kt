/*
 * Anchors the evaluation body to the parent's end, 14dp from both the parent's top and bottom,
 * with no start constraint.
 */
package com.velrarix.feature_home.product

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object EvaluationBodyConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(constrain: ConstrainScope) {
        constrain.top.linkTo(constrain.parent.top, 14.dp)
        constrain.end.linkTo(constrain.parent.end)
        constrain.bottom.linkTo(constrain.parent.bottom, 14.dp)
    }
}
