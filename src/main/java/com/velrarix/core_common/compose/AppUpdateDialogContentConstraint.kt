/*
 * ConstraintLayout constraint that spans an element between the parent's start and end edges. It
 * pins the element's bottom to the top of contentId, so the element sits directly above that
 * content.
 */
package com.velrarix.core_common.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class AppUpdateDialogContentConstraint constructor(
    private val contentId: ConstrainedLayoutReference
) : ((ConstrainScope) -> Unit) {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            bottom.linkTo(contentId.top)
        }
    }
}
