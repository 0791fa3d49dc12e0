/*
 * Constraint block for a ConstraintLayout child pinned to the parent's top, bottom and end with a
 * 14dp end margin; it is visible unless the reseller info reports a bound Alipay account.
 */
package com.velrarix.feature_home.reseller

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Visibility
import com.velrarix.feature_home.reseller.model.UserDistributionInfoData

class AlipayBoundVisibilityConstraints(private val resellerInfo: UserDistributionInfoData?) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.end.linkTo(scope.parent.end, margin = 14.dp)
        scope.bottom.linkTo(scope.parent.bottom)
        // A null resellerInfo, or a bindAlipay that is false or null, falls through to Visible.
        scope.visibility = if (resellerInfo?.bindAlipay == true) {
            Visibility.Gone
        } else {
            Visibility.Visible
        }
    }

}
