/*
 * Constraint block, callable with a ConstrainScope, that puts an element right under the given
 * image reference and stretches its start and end across the parent.
 */
package com.velrarix.feature_home.my

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import kotlin.jvm.internal.Lambda

internal class CollectionItemBelowImageConstraint(
    private val img: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit, Lambda<Unit>(1) {

    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(img.bottom)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
    }
}
