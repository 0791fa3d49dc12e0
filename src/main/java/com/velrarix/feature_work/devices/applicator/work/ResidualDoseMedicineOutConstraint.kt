/*
 * Places the residual-dose element just after the residual-dose logo and centres it vertically on
 * the medicine-out logo. Its horizontal and vertical positions therefore come from two different
 * references.
 */
package com.velrarix.feature_work.devices.applicator.work

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ResidualDoseMedicineOutConstraint(
    private val residualDoseLogo: ConstrainedLayoutReference,
    private val medicineOutLogo: ConstrainedLayoutReference) : (
    ConstrainScope
) -> Unit {
        override fun invoke(
            constrain: ConstrainScope
        ) {
            constrain
                .start
                .linkTo(
                    anchor = residualDoseLogo.end
                )
            constrain
                .bottom
                .linkTo(
                    anchor = medicineOutLogo.bottom
                )
            constrain
                .top
                .linkTo(
                    anchor = medicineOutLogo.top
                )
        }

    }
