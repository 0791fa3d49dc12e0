/*
 * Places an element at the parent's start edge, directly beneath the medicine-out logo. Only start
 * and top are linked, so the element's end and bottom stay free.
 */
package com.velrarix.feature_work.devices.applicator.work

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * The logo reference must belong to the same ConstraintLayout as the element being constrained.
 */
class MedicineOutLogoBottomConstraint(private val medicineOutLogo: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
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
                    anchor = medicineOutLogo.bottom
                )
        }

    }
