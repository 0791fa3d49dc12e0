/*
 * Constraint block that links the element's top to the parent's top, its start 14dp past the end
 * of the alipayIcon reference, and its bottom to the top of accountInfo.
 */
package com.velrarix.feature_home.reseller

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class AlipayIconConstraints(private val alipayIcon: ConstrainedLayoutReference, private val accountInfo: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.start.linkTo(alipayIcon.end, margin = 14.dp)
        scope.bottom.linkTo(accountInfo.top)
    }

}
