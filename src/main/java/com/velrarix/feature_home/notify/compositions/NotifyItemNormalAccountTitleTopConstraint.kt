/*
 * Places a composable 10 dp below tvTitle's bottom edge and flush with the parent's start. Only
 * top and start are set, so its other edges and its size follow the library defaults.
 */
package com.velrarix.feature_home.notify.compositions

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class NotifyItemNormalAccountTitleTopConstraint(
    private val tvTitle: ConstrainedLayoutReference
): (ConstrainScope) -> Unit {
    override operator fun invoke(cs: ConstrainScope) {
        cs.apply {
            top.linkTo(tvTitle.bottom, margin = 10.dp)
            start.linkTo(parent.start)
        }
    }
}
