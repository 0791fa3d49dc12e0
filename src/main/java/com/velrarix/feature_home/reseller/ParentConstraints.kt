/*
 * Stateless constraint block that anchors an element to its parent's top, start and end. With
 * start and end both linked, the element is centred horizontally.
 */
package com.velrarix.feature_home.reseller

import androidx.constraintlayout.compose.ConstrainScope

internal object ParentConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            top.linkTo(parent.top)
            end.linkTo(parent.end)
            start.linkTo(parent.start)
        }
    }
}
