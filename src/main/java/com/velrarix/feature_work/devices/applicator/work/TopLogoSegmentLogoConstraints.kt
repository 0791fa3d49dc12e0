/*
 * Pins the logo to the parent's top, start and end with no margin, which centres it horizontally;
 * its height comes from its modifier size.
 */
package com.velrarix.feature_work.devices.applicator.work

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

/**
 * The row constraints use this logo's bottom edge as their anchor.
 */
internal object TopLogoSegmentLogoConstraints : (ConstrainScope) -> Unit {
    override fun invoke(
        constrain: ConstrainScope
    ) {
        constrain.top.linkTo(
            anchor = constrain.parent.top,
            margin = 0.dp
        )
        constrain.start.linkTo(
            anchor = constrain.parent.start,
            margin = 0.dp
        )
        constrain.end.linkTo(
            anchor = constrain.parent.end,
            margin = 0.dp
        )
    }
}
