/*
 * Constraint block that hangs an element 4dp below the price reference, aligns its start with the
 * title's start, and anchors its bottom 10dp above the parent's bottom. This matches the placement
 * of the count hint in the item layout.
 */
package com.velrarix.feature_home.my

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import kotlin.jvm.internal.Lambda

internal class CollectionItemPriceConstraint(
    private val price: ConstrainedLayoutReference,
    private val title: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit, Lambda<Unit>(1) {

    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(price.bottom, margin = 4.dp)
        scope.start.linkTo(title.start)
        scope.bottom.linkTo(scope.parent.bottom, margin = 10.dp)
    }
}
