/*
 * Constraint block passed to constrainAs that places the element directly before the arrowImg
 * reference, leaving a 4.dp gap.
 */
package com.velrarix.feature_home.product

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

@Suppress("FunctionName")
internal class ArrowEndToStartConstraints(private val arrowImg: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.end.linkTo(arrowImg.start, 4.dp)
        // Linking both top and bottom to the parent keeps the element vertically centered.
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
    }
}
