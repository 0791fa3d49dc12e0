/*
 * Stateless constraint that stretches an element between the parent's start and end edges and
 * anchors it to the parent's bottom.
 */
package com.velrarix.core_common.compose

import androidx.constraintlayout.compose.ConstrainScope

private object AppUpdateDialogFillConstraint : ((ConstrainScope) -> Unit) {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            end.linkTo(parent.end)
            start.linkTo(parent.start)
            bottom.linkTo(parent.bottom)
        }
    }
}
