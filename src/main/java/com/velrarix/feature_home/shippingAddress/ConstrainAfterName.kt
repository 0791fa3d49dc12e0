/*
 * Places a layout child 10 dp past the name reference's end and lines its top up with the name's
 * top, for use as a constrain block.
 */
package com.velrarix.feature_home.shippingAddress

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.dp

class ConstrainAfterName (
    private val name:ConstrainedLayoutReference
):(ConstrainScope)->Unit{
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            start.linkTo(name.end, margin = 10.dp)
            top.linkTo(name.top)
        }
    }
}
