/*
 * Places an element 10dp after the end of tvName, with its top edge aligned to tvName's top, as a
 * ConstraintLayout constrain block.
 */
package com.velrarix.feature_home.order

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainNameAfterIcon(private val tvName: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(ref: ConstrainScope) {
        ref.start.linkTo(tvName.end, margin = 10.dp)
        ref.top.linkTo(tvName.top)
    }
}
