/*
 * Places a layout child 10 dp past the phone reference's end and links both its top and bottom to
 * the phone's, which centres it vertically on the phone.
 */
package com.velrarix.feature_home.shippingAddress

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.dp

class ConstrainAfterPhone (
    private val phone: ConstrainedLayoutReference
):(ConstrainScope)->Unit{
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            start.linkTo(phone.end, margin = 10.dp)
            top.linkTo(phone.top)
            bottom.linkTo(phone.bottom)
        }
    }
}
