/*
 * Constraint block placing a view 6.dp after the given title reference's end; its top and bottom
 * both link to the reference's, which centres it vertically on the reference.
 */
package com.velrarix.feature_home.main.compositions

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class TimeKillTitleConstraints(
    private val titleIc: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(it: ConstrainScope) {
        it.start.linkTo(titleIc.end, margin = 6.dp)
        it.top.linkTo(titleIc.top)
        it.bottom.linkTo(titleIc.bottom)
    }
}
