/*
 * Links start to serialOne's end, end to serialTwo's start, and top and bottom to the parent, so
 * the element is centred between the two references.
 */
package com.velrarix.feature_home.product

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * 拼单说明中位于第一步与第二步之间的元素
 */
class GroupBookingSerialOneConstraints(private  val serialOne:ConstrainedLayoutReference ,private val serialTwo:ConstrainedLayoutReference) :Function1<ConstrainScope, Unit>{
    override fun invoke(c: ConstrainScope) {
        c.start.linkTo(serialOne.end)
        c.end.linkTo(serialTwo.start)
        c.top.linkTo(c.parent.top)
        c.bottom.linkTo(c.parent.bottom)
    }
}
