/*
 * Shared stateless singleton that sets only the top edge, 14 dp below the parent's top, and leaves
 * every other edge alone.
 */
package com.velrarix.feature_home.notify.compositions

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object NotifyItemNormalAccountTopToParent : (ConstrainScope) -> Unit {
    override fun invoke(cs: ConstrainScope) {
        cs.top.linkTo(cs.parent.top, margin = 14.dp)
    }
}
