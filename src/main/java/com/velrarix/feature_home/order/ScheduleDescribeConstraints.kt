/*
 * Builds the ConstraintLayout constraints for the element under describe: it shares describe's
 * start edge, sits 6dp below it, and its bottom is tied 16dp above the parent's bottom, which
 * closes the item's vertical chain.
 */
package com.velrarix.feature_home.order

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * 退款进度条目中位于描述下方的组件的ConstraintLayout约束类
 */
class ScheduleDescribeConstraints(
    private val describe: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) = with(scope) {
        start.linkTo(
            anchor = describe.start,
        )
        top.linkTo(
            anchor = describe.bottom,
            margin = 6.dp
        )
        bottom.linkTo(
            anchor = parent.bottom,
            margin = 16.dp
        )
    }
}
