package com.velrarix.feature_work.devices.applicator.work

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

/**
 * Links all four sides to the parent, so the fixed-height background is centered within it.
 */
internal object TopLogoSegmentBgConstraints : (ConstrainScope) -> Unit {
    override fun invoke(
        p1: ConstrainScope
    ) {
        p1.start.linkTo(
            anchor = p1.parent.start,
            margin = 0.dp
        )
        p1.top.linkTo(
            anchor = p1.parent.top,
            margin = 0.dp
        )
        p1.end.linkTo(
            anchor = p1.parent.end,
            margin = 0.dp
        )
        p1.bottom.linkTo(
            anchor = p1.parent.bottom,
            margin = 0.dp
        )
    }
}
