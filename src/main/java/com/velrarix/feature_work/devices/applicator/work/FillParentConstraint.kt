/*
 * Links the start, top, end and bottom anchors of a constrained element to the same anchors of its
 * parent. No width or height is set here, so sizing is left to the element's own dimension
 * settings.
 */
package com.velrarix.feature_work.devices.applicator.work

import androidx.constraintlayout.compose.ConstrainScope

object FillParentConstraint : (ConstrainScope) -> Unit {
    override fun invoke(
        constrain: ConstrainScope
    ) {
        constrain
            .start
            .linkTo(
                anchor = constrain
                    .parent
                    .start
            )
        constrain
            .top
            .linkTo(
                anchor = constrain.parent.top
            )
        constrain
            .end
            .linkTo(
                anchor = constrain.parent.end
            )
        constrain
            .bottom
            .linkTo(
                anchor = constrain.parent.bottom
            )
    }

}
