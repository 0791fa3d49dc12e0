/*
 * Constraint block placing a view 22.dp below the bottom of the given title reference; only its
 * top edge is linked here.
 */
package com.velrarix.feature_home.main.compositions

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class TimeKillBelowTitleConstraints(
    private val titleIc: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(it: ConstrainScope) {
        it.top.linkTo(titleIc.bottom, margin = 22.dp)
    }
}
