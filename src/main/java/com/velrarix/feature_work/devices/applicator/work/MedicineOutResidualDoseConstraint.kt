/*
 * Takes its vertical anchors from the medicine-out logo and its start anchor from the
 * residual-dose element, which are two separate references.
 */
package com.velrarix.feature_work.devices.applicator.work

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * 与出药图标垂直居中，位于剩余药量右侧并横向填满到父布局末尾
 */
class MedicineOutResidualDoseConstraint(
    private val medicineOutLogo: ConstrainedLayoutReference,
    private val residualDose: ConstrainedLayoutReference): (
    ConstrainScope
) -> Unit{
        override fun invoke(
            constrain: ConstrainScope
        ) {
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
            constrain
                .start
                .linkTo(
                    anchor = residualDose.end
                )
            constrain
                .end
                .linkTo(
                    anchor = constrain.parent.end
                )
            // Without fillToConstraints, the two horizontal links would only centre the element.
            // With it, the width becomes the gap from residualDose.end to the parent end, so long
            // text is held inside that space.
            constrain.width = Dimension.fillToConstraints
        }

    }
