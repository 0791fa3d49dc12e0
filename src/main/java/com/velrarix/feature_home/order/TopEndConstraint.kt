/*
 * Pins an element to the parent's top-end corner with no margins; as an object, one shared
 * instance serves every use.
 */
package com.velrarix.feature_home.order

import androidx.constraintlayout.compose.ConstrainScope

internal object TopEndConstraint : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(constrainScope.parent.top)
        constrainScope.end.linkTo(constrainScope.parent.end)
    }
}
