/*
 * Pins an element 16 dp below the parent's top and 10 dp in from its start.
 */
package com.velrarix.feature_user.bank

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object TopAndStartToParent : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(parent.top, margin = 16.dp)
            // Start flips in right-to-left layouts, which puts the inset on the right.
            start.linkTo(parent.start, margin = 10.dp)
        }
    }
}
