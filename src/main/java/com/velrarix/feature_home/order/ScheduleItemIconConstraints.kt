/*
 * Constrains one item's vertical line and picks its top and bottom anchors from index and
 * totalSize.
 */
package com.velrarix.feature_home.order

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * 退款进度条目中竖线的ConstraintLayout约束类
 */
class ScheduleItemIconConstraints(
    private val index: Int,
    private val iconRef: ConstrainedLayoutReference,
    private val totalSize: Int
) : (ConstrainScope) -> Unit {
    /**
     * start与父组件的start对齐；首项的顶部、末项的底部与图标对齐，其余与父组件对齐，高度铺满约束
     */
    override fun invoke(scope: ConstrainScope) = with(scope) {
        start.linkTo(
            anchor = parent.start,
            margin = 8.dp
        )
        // Only index 0 starts 4dp below iconRef's top; every later item starts at the parent's
        // top.
        if (index == 0) {
            top.linkTo(
                anchor = iconRef.top,
                margin = 4.dp
            )
        } else {
            top.linkTo(parent.top)
        }
        // The bottom stops at iconRef only when index equals totalSize; for example, index 2 with
        // totalSize 3 reaches the parent's bottom.
        if (index == totalSize) {
            bottom.linkTo(
                anchor = iconRef.bottom,
                margin = 4.dp
            )
        } else {
            bottom.linkTo(parent.bottom)
        }
        // The height spans the chosen anchors, so with index 0 and totalSize 3 the line runs from
        // the icon down to the parent's bottom.
        height = Dimension.fillToConstraints
    }
}
