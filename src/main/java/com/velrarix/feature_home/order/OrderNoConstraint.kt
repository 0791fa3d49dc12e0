/*
 * Places an element 10dp below the order-number reference, with its start edge aligned to that
 * reference's start.
 */
package com.velrarix.feature_home.order

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class OrderNoConstraint(private val tvOrderNo: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(tvOrderNo.bottom, margin = 10.dp)
        constrainScope.start.linkTo(tvOrderNo.start)
        // fillToConstraints sizes the width from the element's horizontal constraints instead of
        // its content.
        constrainScope.width = Dimension.fillToConstraints
    }
}
