/*
 * Anchors an element to the parent's top-start corner. End and bottom are left unlinked, so the
 * element keeps its own size on those sides.
 */
package com.velrarix.feature_work.devices.applicator.work

import androidx.constraintlayout.compose.ConstrainScope

object MedicineOutStartTopConstraint : (ConstrainScope) -> Unit {
    override fun invoke(
        constrain: ConstrainScope
    ) {
        constrain
            .start
            .linkTo(
                anchor = constrain.parent.start
            )
        constrain
            .top
            .linkTo(
                anchor = constrain.parent.top
            )
    }

}
