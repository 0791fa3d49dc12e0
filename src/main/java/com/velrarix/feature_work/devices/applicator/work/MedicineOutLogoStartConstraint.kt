/*
 * Places an element right after the medicine-out logo's end. Because its top and bottom are linked
 * to the logo's own top and bottom, it is centred vertically on the logo.
 */
package com.velrarix.feature_work.devices.applicator.work

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class MedicineOutLogoStartConstraint(private val medicineOutLogo: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
        override fun invoke(
            constrain: ConstrainScope
        ) {
            // The start is linked to the logo's end, not the parent, so the element follows
            // wherever the logo ends up.
            constrain
                .start
                .linkTo(
                    anchor = medicineOutLogo.end
                )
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
        }

    }
