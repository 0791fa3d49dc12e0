/*
 * Puts an element at the parent's start and gives it the logo's vertical span by linking its top
 * and bottom to the logo's top and bottom. It does not depend on where the logo sits horizontally.
 */
package com.velrarix.feature_work.devices.applicator.work

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class MedicineOutLogoTopConstraint(private val medicineOutLogo: ConstrainedLayoutReference) :
    (
        ConstrainScope
    ) -> Unit {
        override fun invoke(
            constrain: ConstrainScope
        ) {
            // Linking top and bottom together centres the element within the logo's height;
            // linking only one would align a single edge.
            constrain
                .top
                .linkTo(
                    anchor = medicineOutLogo.top
                )
            constrain
                .bottom
                .linkTo(
                    anchor = medicineOutLogo.bottom
                )
            constrain
                .start
                .linkTo(
                    anchor = constrain.parent.start
                )
        }

    }
