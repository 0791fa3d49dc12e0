/*
 * Constraint block anchoring a view to the parent's top-start corner, inset 14.dp from the top and
 * 10.dp from the start.
 */
package com.velrarix.feature_home.main.compositions

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object TimeKillParentConstraints : (ConstrainScope) -> Unit {
    override fun invoke(it: ConstrainScope) {
        it.top.linkTo(it.parent.top, margin = 14.dp)
        it.start.linkTo(it.parent.start, margin = 10.dp)
    }
}
