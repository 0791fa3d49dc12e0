/*
 * Places an element 14dp from the parent's start and links it vertically from the withdraw title's
 * top down to the account info's bottom.
 */
package com.velrarix.feature_home.reseller

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * 提现标题左侧元素约束（以withdrawTitle为基准）
 * top与withdrawTitle top对齐，bottom与accountInfo bottom对齐
 *
 * @param withdrawTitle 提现标题引用
 * @param accountInfo 账户信息引用
 */
class BankInfoTitleConstraint(
    private val withdrawTitle: ConstrainedLayoutReference,
    private val accountInfo: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            top.linkTo(withdrawTitle.top)
            start.linkTo(parent.start, margin = 14.dp)
            // Because bottom targets accountInfo rather than the title, the element is centred
            // across both referenced rows instead of only the title row.
            bottom.linkTo(accountInfo.bottom)
        }
    }
}
