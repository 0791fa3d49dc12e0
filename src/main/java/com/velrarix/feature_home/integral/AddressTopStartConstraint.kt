/*
 * Stateless constraint block pinning a view to the parent's top and start edges, shared as one
 * object.
 */
package com.velrarix.feature_home.integral

import androidx.constraintlayout.compose.ConstrainScope

internal object AddressTopStartConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.start.linkTo(scope.parent.start)
    }
}
