/*
 * Anchors the logo at the parent's top-start corner, inset 14dp from the start edge and 20dp from
 * the top.
 */
package com.velrarix.feature_home.product

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object ConstrainLogoStartTop : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            start.linkTo(parent.start, margin = 14.dp)
            top.linkTo(parent.top, margin = 20.dp)
        }
    }
}
