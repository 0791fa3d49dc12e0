/*
 * Constraint block that places a view at the parent's start edge, 6 dp below the given name
 * reference, with its width set to fill its constraints.
 */
package com.velrarix.feature_home.integral

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class AddressBelowNameConstraint(private val name: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.top.linkTo(name.bottom, margin = 6.dp)
        scope.width = Dimension.fillToConstraints
    }
}
