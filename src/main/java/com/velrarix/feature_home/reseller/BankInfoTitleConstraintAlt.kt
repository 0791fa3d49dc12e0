/*
 * Applies the same three links as BankInfoTitleConstraint: top to the withdraw title's top, start
 * 14dp from the parent, and bottom to the account info's bottom. A change to one class does not
 * carry over to the other.
 */
package com.velrarix.feature_home.reseller

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * 提现标题左侧元素约束（替代定义）
 * 与BankInfoTitleConstraint逻辑一致
 */
class BankInfoTitleConstraintAlt(
    private val withdrawTitle: ConstrainedLayoutReference,
    private val accountInfo: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            top.linkTo(withdrawTitle.top)
            start.linkTo(parent.start, margin = 14.dp)
            bottom.linkTo(accountInfo.bottom)
        }
    }
}
