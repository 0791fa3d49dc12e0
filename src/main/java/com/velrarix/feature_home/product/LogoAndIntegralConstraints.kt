/*
 * Constraint block placing a child 8 dp after the logo's end and 2 dp above the integral info's
 * top.
 */
package com.velrarix.feature_home.product

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class LogoAndIntegralConstraints(private val imageLogo: ConstrainedLayoutReference , private val integralInfo: ConstrainedLayoutReference ) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.apply {
            start.linkTo(imageLogo.end,8.dp)
            // With no top link, this bottom link alone sets the child's vertical position.
            bottom.linkTo(integralInfo.top , 2.dp)
        }
    }
}
