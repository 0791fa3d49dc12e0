/*
 * Constraint block that places an element 14dp below the progress reference, aligned to its start.
 * No end constraint is set, so the element only lines up on the start side.
 */
package com.velrarix.feature_home.reseller

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ProgressTopConstraint(
    private val progress: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            top.linkTo(progress.bottom, margin = 14.dp)
            start.linkTo(progress.start)
        }
    }
}
