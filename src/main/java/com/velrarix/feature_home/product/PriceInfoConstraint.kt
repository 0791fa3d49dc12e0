/*
 * Places a composable 14dp below priceInfo, between both parent edges horizontally.
 */
package com.velrarix.feature_home.product

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class PriceInfoConstraint(private val priceInfo: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.top.linkTo(priceInfo.bottom, margin = 14.dp)
        // With start and end both linked to the parent and width left unset, the item is centered
        // horizontally rather than stretched.
        constrainAs.end.linkTo(constrainAs.parent.end)
    }
}
