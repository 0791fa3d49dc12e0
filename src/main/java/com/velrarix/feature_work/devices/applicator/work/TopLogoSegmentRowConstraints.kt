/*
 * Puts the status row's bottom on the logo's bottom edge and its start on the parent's start; its
 * top and end are left unconstrained.
 */
package com.velrarix.feature_work.devices.applicator.work

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * The logo reference must come from the same createRefs call as the row's own reference.
 */
internal class TopLogoSegmentRowConstraints(
    private val logo: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(
        constrain: ConstrainScope
    ) {
        constrain.bottom.linkTo(
            anchor = logo.bottom,
            margin = 0.dp
        )
        constrain.start.linkTo(
            anchor = constrain.parent.start,
            margin = 0.dp
        )
    }
}
