/*
 * Ties the element's horizontal ends to serialTwo's end and serialThree's start and its vertical
 * ends to the parent, centring it in the gap between them.
 */
package com.velrarix.feature_home.product

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * 拼单说明中位于第二步与第三步之间的元素
 */
class GroupBookingSerialTwoConstraints(private val serialTwo:ConstrainedLayoutReference, private  val serialThree :ConstrainedLayoutReference) :Function1<ConstrainScope, Unit>{
    override fun invoke(c: ConstrainScope) {
        c.start.linkTo(serialTwo.end)
        c.end.linkTo(serialThree.start)
        c.top.linkTo(c.parent.top)
        c.bottom.linkTo(c.parent.bottom)
    }
}
