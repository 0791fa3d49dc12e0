/*
 * Anchors a composable to the parent's start edge, with its bottom resting on the top of the
 * image1 reference passed at construction.
 */
package com.velrarix.feature_home.main

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class HomeGuideStartAboveImage1Constraints(
    private val image1: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        constrain.start.linkTo(constrain.parent.start)
        constrain.bottom.linkTo(image1.top)
    }
}
