/*
 * Places an element just past an icon's end and centres it vertically on that icon.
 */
package com.velrarix.feature_user.bank

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class StartToIcon(private val icImg: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            start.linkTo(icImg.end, margin = 8.dp)
            // Linking both top and bottom to the icon centres the element on it.
            top.linkTo(icImg.top)
            bottom.linkTo(icImg.bottom)
        }
    }
}
