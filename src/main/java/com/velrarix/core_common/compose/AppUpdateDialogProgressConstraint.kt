/*
 * Constraint that spans an element between the parent's start and end edges and pins its bottom to
 * the progressbar's top, placing the element just above the progressbar.
 */
package com.velrarix.core_common.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class AppUpdateDialogProgressConstraint constructor(
    private val progressbar: ConstrainedLayoutReference
) : ((ConstrainScope) -> Unit) {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            bottom.linkTo(progressbar.top)
        }
    }
}
