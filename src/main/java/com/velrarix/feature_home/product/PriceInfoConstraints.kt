/*
 * Constraint block putting a child 14 dp below the price info reference.
 */
package com.velrarix.feature_home.product

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class PriceInfoConstraints(private val priceInfo: ConstrainedLayoutReference) : (ConstrainScope) -> Unit{
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.apply {
            // Start and end links without a width setting keep the child's own width and centre it
            // horizontally.
            start.linkTo(parent.start)
            top.linkTo(priceInfo.bottom,margin = 14.dp)
            end.linkTo(parent.end)
        }
    }
}
