/*
 * Links each of the four edges to the matching parent edge; the size is not set here, so these
 * links alone center the element in the parent.
 */
package com.velrarix.feature_home.main.compositions

import androidx.constraintlayout.compose.ConstrainScope

object KingKongFillConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.top.linkTo(constrainScope.parent.top)
        constrainScope.end.linkTo(constrainScope.parent.end)
        constrainScope.bottom.linkTo(constrainScope.parent.bottom)
    }


}
