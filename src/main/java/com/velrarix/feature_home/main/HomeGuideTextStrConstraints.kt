/*
 * Places a composable diagonally off textStr: its start sits at textStr's end and its bottom at
 * textStr's top.
 */
package com.velrarix.feature_home.main

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class HomeGuideTextStrConstraints(
    private val textStr: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        constrain.start.linkTo(textStr.end)
        constrain.bottom.linkTo(textStr.top)
    }
}
