/*
 * Sets a composable's bottom 14 dp above the parent's bottom and its top to the bottom of
 * boxBottom, as a constrainAs block.
 */
package com.velrarix.feature_home.notify.compositions

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class NotifyItemNormalBottomConstraint(
    private val boxBottom: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override operator fun invoke(cs: ConstrainScope) {
        cs.apply {
            bottom.linkTo(parent.bottom, margin = 14.dp)
            // Linking both vertical edges centers the item between boxBottom and that margin.
            top.linkTo(boxBottom.bottom)
        }
    }

}
