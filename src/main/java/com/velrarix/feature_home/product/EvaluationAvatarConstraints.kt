/*
 * Pins the evaluation avatar 14dp below the parent's top and to the parent's start, leaving its
 * end and bottom unconstrained.
 */
package com.velrarix.feature_home.product

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object EvaluationAvatarConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(constrain: ConstrainScope) {
        constrain.top.linkTo(constrain.parent.top, 14.dp)
        constrain.start.linkTo(constrain.parent.start)
    }
}
