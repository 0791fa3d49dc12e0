/*
 * Places a composable so that it starts at image2's end edge and sits directly above btn, using
 * the two references captured at construction.
 */
package com.velrarix.feature_home.main

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class HomeGuideEndOfImage2Constraints(
    private val image2: ConstrainedLayoutReference,
    private val btn: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        constrain.start.linkTo(image2.end)
        constrain.bottom.linkTo(btn.top)
    }
}
