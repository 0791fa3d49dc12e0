/*
 * Constrains an element to all four parent edges with zero margins, so it is stretched to span the
 * parent in both directions.
 */
package com.velrarix.feature_work.devices.applicator.work

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

/**
 * A stateless singleton, so the same constraint block can be passed to constrainAs on every
 * recomposition.
 */
internal object TopLogoSegmentBgConstraints : (ConstrainScope) -> Unit {
    override fun invoke(
        constrain: ConstrainScope
    ) {
        constrain.start.linkTo(
            anchor = constrain.parent.start,
            margin = 0.dp
        )
        constrain.top.linkTo(
            anchor = constrain.parent.top,
            margin = 0.dp
        )
        constrain.end.linkTo(
            anchor = constrain.parent.end,
            margin = 0.dp
        )
        constrain.bottom.linkTo(
            anchor = constrain.parent.bottom,
            margin = 0.dp
        )
    }
}
