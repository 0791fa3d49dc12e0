/*
 * Places an element 14dp from the parent's end and vertically centred in the parent. The element
 * is shown only while the reseller has not bound WeChat, the opposite rule to
 * WeChatBoundVisibleConstraint.
 */
package com.velrarix.feature_home.reseller

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Visibility
import com.velrarix.feature_home.reseller.model.UserDistributionInfoData

/**
 * 未绑定微信时显示的按钮约束（已绑定时GONE）
 *
 * @param resellerInfo 分销商信息
 */
class WeChatBoundGoneConstraint(
    private val resellerInfo: UserDistributionInfoData?
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            top.linkTo(parent.top)
            end.linkTo(parent.end, margin = 14.dp)
            bottom.linkTo(parent.bottom)
            // A null resellerInfo, or a bindWeChat not equal to true, counts as unbound and keeps
            // the element visible.
            visibility = if (resellerInfo?.bindWeChat == true) {
                Visibility.Gone
            } else {
                Visibility.Visible
            }
        }
    }
}
