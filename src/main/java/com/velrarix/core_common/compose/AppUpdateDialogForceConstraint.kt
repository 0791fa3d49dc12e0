/*
 * Constraint that pins an element to the parent's top-end corner and shows or hides it depending
 * on isForce.
 */
package com.velrarix.core_common.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Visibility

private class AppUpdateDialogForceConstraint constructor(
    private val isForce: Boolean
) : ((ConstrainScope) -> Unit) {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            top.linkTo(parent.top)
            end.linkTo(parent.end)
            // Gone, unlike Invisible, takes no space in the layout. With isForce = true the
            // element disappears; with false it is shown.
            visibility = if (isForce) {
                Visibility.Gone
            } else {
                Visibility.Visible
            }
        }
    }
}
