/*
 * Places an element under the withdraw title, 2dp below it and aligned with the title's start, for
 * use as a ConstrainScope block.
 */
package com.velrarix.feature_home.reseller

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * 账户信息约束
 *
 * @param withdrawTitle 提现标题引用
 */
class AccountInfoConstraint(
    private val withdrawTitle: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            top.linkTo(withdrawTitle.bottom, margin = 2.dp)
            start.linkTo(withdrawTitle.start)
            // With top on the title and bottom on the parent, the element sits between the two,
            // not just hanging from the title.
            bottom.linkTo(parent.bottom)
        }
    }
}
