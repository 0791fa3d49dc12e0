/*
 * Places a composable horizontally between two references, start to the first's end and end to the
 * second's start, and centres it vertically in the parent.
 */
package com.velrarix.feature_home.product

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * 拼单说明中位于两个间距点之间的元素
 */
class GroupBookingDotConstraints(private val dotOne : ConstrainedLayoutReference, private val dotTwo :ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(c: ConstrainScope) {
        c.start.linkTo(dotOne.end)
        c.end.linkTo(dotTwo.start)
        c.top.linkTo(c.parent.top)
        c.bottom.linkTo(c.parent.bottom)
    }
}
