/*
 * Constraint block that starts a view 10 dp after the end of the given phone reference and aligns
 * its top with the phone's top.
 */
package com.velrarix.feature_home.integral

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class AfterPhoneConstraint(private val phone: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(phone.end, margin = 10.dp)
        scope.top.linkTo(phone.top)
    }
}
