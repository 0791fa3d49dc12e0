/*
 * Places an element 8dp after the logo's end edge and aligns its bottom with the logo's bottom, so
 * it sits level with the logo's lower edge.
 */
package com.velrarix.feature_home.product

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainBesideLogoBottom(
    private val imageLogo: ConstrainedLayoutReference
) :  (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            start.linkTo(imageLogo.end, margin = 8.dp)
            bottom.linkTo(imageLogo.bottom)
        }
    }
}
