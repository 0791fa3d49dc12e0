/*
 * Constraint block that starts a view 10 dp after the end of the given name reference and aligns
 * its top with the name's top.
 */
package com.velrarix.feature_home.integral

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class AfterNameConstraint(private val name: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(name.end, margin = 10.dp)
        scope.top.linkTo(name.top)
    }
}
