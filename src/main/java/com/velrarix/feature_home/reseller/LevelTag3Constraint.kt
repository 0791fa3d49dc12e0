/*
 * Constraint block that places an element 8dp below the levelTag3 reference and centres it
 * horizontally on that reference.
 */
package com.velrarix.feature_home.reseller

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class LevelTag3Constraint(
    private val levelTag3: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            // End and start are linked to the same reference's edges, so the default 0.5 bias
            // centres the element under levelTag3.
            end.linkTo(levelTag3.end)
            top.linkTo(levelTag3.bottom, margin = 8.dp)
            start.linkTo(levelTag3.start)
        }
    }
}
