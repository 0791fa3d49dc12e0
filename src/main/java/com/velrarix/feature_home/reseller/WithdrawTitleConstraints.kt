/*
 * Places an element 2dp below the withdrawTitle reference, aligns its start with that reference's
 * start, and links its bottom to the parent's bottom.
 */
package com.velrarix.feature_home.reseller

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class WithdrawTitleConstraints(private val withdrawTitle: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(withdrawTitle.bottom, margin = 2.dp)
        scope.start.linkTo(withdrawTitle.start)
        scope.bottom.linkTo(scope.parent.bottom)
    }

}
