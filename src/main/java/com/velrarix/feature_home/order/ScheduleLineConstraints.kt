/*
 * Places the description 25dp right of line's end with its top on the parent's top; no bottom or
 * height is set, so its height follows its content.
 */
package com.velrarix.feature_home.order

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * 退款进度条目中位于竖线右侧的描述的ConstraintLayout约束类
 */
class ScheduleLineConstraints(
    private val line: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) = with(scope) {
        start.linkTo(
            anchor = line.end,
            margin = 25.dp
        )

        top.linkTo(parent.top)
    }
}
