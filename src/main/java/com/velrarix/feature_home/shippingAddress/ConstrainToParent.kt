/*
 * Shared stateless constraint that pins a child to the parent's end and links both its top and
 * bottom to the parent.
 */
package com.velrarix.feature_home.shippingAddress

import androidx.constraintlayout.compose.ConstrainScope

object ConstrainToParent:(ConstrainScope)->Unit{
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            end.linkTo(parent.end)
        }
    }

}
