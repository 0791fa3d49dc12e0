/*
 * Places a composable 8dp after imageLogo's end with its bottom edge level with imageLogo's
 * bottom, so the two line up along the bottom.
 */
package com.velrarix.feature_home.product

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class LogoBottomConstraint(private val imageLogo: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(imageLogo.end, margin = 8.dp)
        constrainAs.bottom.linkTo(imageLogo.bottom)
    }
}
