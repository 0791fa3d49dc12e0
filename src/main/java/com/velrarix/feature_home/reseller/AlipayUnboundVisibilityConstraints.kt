/*
 * Constraint block pinned to the parent's top, bottom and end with a 37dp end margin, and visible
 * only when resellerInfo reports bindAlipay as true.
 */
package com.velrarix.feature_home.reseller

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Visibility
import com.velrarix.feature_home.reseller.model.UserDistributionInfoData

class AlipayUnboundVisibilityConstraints(private val resellerInfo: UserDistributionInfoData?) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.end.linkTo(scope.parent.end, margin = 37.dp)
        scope.bottom.linkTo(scope.parent.bottom)
        // A null resellerInfo or a non-true bindAlipay gives Gone, so with the same resellerInfo
        // this element and AlipayBoundVisibilityConstraints' element are never visible together.
        scope.visibility = if (resellerInfo?.bindAlipay == true) {
            Visibility.Visible
        } else {
            Visibility.Gone
        }
    }

}
