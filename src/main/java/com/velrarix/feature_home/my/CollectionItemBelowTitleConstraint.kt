/*
 * Constraint block that places an element right under the title reference and lines up its start
 * with the title's start, leaving its end unconstrained.
 */
package com.velrarix.feature_home.my

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import kotlin.jvm.internal.Lambda

internal class CollectionItemBelowTitleConstraint(
    private val title: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit, Lambda<Unit>(1) {

    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(title.bottom)
        scope.start.linkTo(title.start)
    }
}
