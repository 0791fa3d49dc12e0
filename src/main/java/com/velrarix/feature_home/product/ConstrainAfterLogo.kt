/*
 * Positions an element 8dp after the logo reference's end edge and aligns its top edge with the
 * logo's top, so it starts level with the logo.
 */
package com.velrarix.feature_home.product

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainAfterLogo(private val imageLogo:  ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            start.linkTo(imageLogo.end, margin = 8.dp)
            top.linkTo(imageLogo.top)
        }
    }
}
