/*
 * Links start, top and bottom to the parent, so the element sits at the parent's start edge,
 * vertically centred.
 */
package com.velrarix.feature_home.product

import androidx.constraintlayout.compose.ConstrainScope

/**
 * 拼单说明首项：起始边贴齐父布局，垂直方向居中
 */
object GroupBookingInfoContainerConstraints :Function1<ConstrainScope, Unit>{
    override fun invoke(c: ConstrainScope) {
        c.start.linkTo(c.parent.start)
        c.top.linkTo(c.parent.top)
        c.bottom.linkTo(c.parent.bottom)
    }
}
