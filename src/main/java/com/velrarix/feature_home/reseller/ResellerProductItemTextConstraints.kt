/*
 * Places a text element 12dp below the title, starting where the title starts and ending at the
 * brokerage element's start.
 */
package com.velrarix.feature_home.reseller

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ResellerProductItemTextConstraints(
    private val title: ConstrainedLayoutReference,
    private val brokerage: ConstrainedLayoutReference,
) :  (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(title.bottom, margin = 12.dp)
        constrainAs.start.linkTo(title.start)
        constrainAs.end.linkTo(brokerage.start)
        // fillToConstraints makes the width span exactly from the title's start to the brokerage's
        // start, so long text wraps instead of running under the brokerage.
        constrainAs.width = Dimension.fillToConstraints
    }
}
