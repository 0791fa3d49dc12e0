/*
 * Places an element 37dp from the parent's end and vertically centred in the parent. The element
 * is shown only once the reseller has bound WeChat, the opposite of WeChatBoundGoneConstraint's
 * rule.
 */
package com.velrarix.feature_home.reseller

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Visibility
import com.velrarix.feature_home.reseller.model.UserDistributionInfoData

/**
 * 已绑定微信时显示的元素约束（未绑定时GONE）
 *
 * @param resellerInfo 分销商信息
 */
class WeChatBoundVisibleConstraint(
    private val resellerInfo: UserDistributionInfoData?
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            top.linkTo(parent.top)
            end.linkTo(parent.end, margin = 37.dp)
            bottom.linkTo(parent.bottom)
            // A null resellerInfo counts as unbound, so the element stays gone. Gone also drops it
            // from layout, so it takes up no space.
            visibility = if (resellerInfo?.bindWeChat == true) {
                Visibility.Visible
            } else {
                Visibility.Gone
            }
        }
    }
}
