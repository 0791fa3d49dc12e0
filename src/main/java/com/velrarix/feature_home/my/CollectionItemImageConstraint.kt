/*
 * A single shared constraint block that pins an element's top to the parent's top and its start
 * and end to the parent's edges.
 */
package com.velrarix.feature_home.my

import androidx.constraintlayout.compose.ConstrainScope
import kotlin.jvm.internal.Lambda

internal object CollectionItemImageConstraint : (ConstrainScope) -> Unit, Lambda<Unit>(1) {

    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
    }
}
