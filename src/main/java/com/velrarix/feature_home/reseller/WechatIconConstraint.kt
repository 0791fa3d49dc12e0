/*
 * Places an element 14dp past the WeChat icon's end. Its top is linked to the parent's top and its
 * bottom to the account info's top, so it is centred in the space above the account info.
 */
package com.velrarix.feature_home.reseller

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * 微信图标右侧元素约束
 *
 * @param wechatIcon 微信图标引用
 * @param accountInfo 账户信息引用
 */
class WechatIconConstraint(
    private val wechatIcon: ConstrainedLayoutReference,
    private val accountInfo: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            top.linkTo(parent.top)
            start.linkTo(wechatIcon.end, margin = 14.dp)
            bottom.linkTo(accountInfo.top)
        }
    }
}
