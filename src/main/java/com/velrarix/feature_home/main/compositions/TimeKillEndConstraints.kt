/*
 * Constraint block that pins a view's end edge to the parent's end.
 */
package com.velrarix.feature_home.main.compositions

import androidx.constraintlayout.compose.ConstrainScope

internal object TimeKillEndConstraints : (ConstrainScope) -> Unit {
    override fun invoke(it: ConstrainScope) {
        it.end.linkTo(it.parent.end)
    }
}
