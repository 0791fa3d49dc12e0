package com.velrarix.feature_work.devices.applicator.work

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

/**
 * Pins the logo to the parent top, centered horizontally by linking both start and end.
 */
internal object TopLogoSegmentLogoConstraints : (ConstrainScope) -> Unit {
    override fun invoke(
        p1: ConstrainScope
    ) {
        p1.top.linkTo(
            anchor = p1.parent.top,
            margin = 0.dp
        )
        p1.start.linkTo(
            anchor = p1.parent.start,
            margin = 0.dp
        )
        p1.end.linkTo(
            anchor = p1.parent.end,
            margin = 0.dp
        )
    }
}
