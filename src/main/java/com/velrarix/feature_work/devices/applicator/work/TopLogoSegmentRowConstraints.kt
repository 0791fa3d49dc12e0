package com.velrarix.feature_work.devices.applicator.work

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Puts the status row at the start edge, with its bottom level with the logo's bottom.
 */
internal class TopLogoSegmentRowConstraints(
    private val logo: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(
        p1: ConstrainScope
    ) {
        p1.bottom.linkTo(
            anchor = logo.bottom,
            margin = 0.dp
        )
        p1.start.linkTo(
            anchor = p1.parent.start,
            margin = 0.dp
        )
    }
}
