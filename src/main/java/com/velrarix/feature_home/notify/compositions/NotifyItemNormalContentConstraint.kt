/*
 * Places a composable directly under tvContent's bottom edge, with no gap, and aligns its start
 * with the parent's start; it sets no other edge.
 */
package com.velrarix.feature_home.notify.compositions

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class NotifyItemNormalContentConstraint(
    private val tvContent: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override operator fun invoke(cs: ConstrainScope) {
        cs.apply {
            top.linkTo(tvContent.bottom)
            start.linkTo(parent.start)
        }
    }

}
