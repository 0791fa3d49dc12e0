/*
 * Pins an element to the parent's top-start corner with no margins; as an object, one shared
 * instance serves every use.
 */
package com.velrarix.feature_home.order

import androidx.constraintlayout.compose.ConstrainScope

internal object TopStartConstraint : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(constrainScope.parent.top)
        constrainScope.start.linkTo(constrainScope.parent.start)
    }
}
