/*
 * Constraint block that ends a child 4 dp before the count reference's start.
 */
package com.velrarix.feature_home.product

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class BeforeCountConstraints(private val count:ConstrainedLayoutReference) : (ConstrainScope) -> Unit{
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.apply {
            end.linkTo(count.start, margin = 4.dp)
            // Linking both top and bottom to the parent centres the child vertically.
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        }
    }

}
