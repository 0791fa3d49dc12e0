/*
 * Stretches a composable over the whole parent by linking all four edges to the parent's matching
 * edges, with no margins.
 */
package com.velrarix.feature_home.notify.compositions

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object NotifyItemNormalAccountFillConstraint : (ConstrainScope) -> Unit {
    override fun invoke(cs: ConstrainScope) {
        cs.apply {
            top.linkTo(cs.parent.top)
            bottom.linkTo(cs.parent.bottom)
            start.linkTo(cs.parent.start)
            end.linkTo(cs.parent.end)
            // Without fillToConstraints, the paired links would only center the item at its own
            // size rather than stretch it.
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
        }
    }
}
