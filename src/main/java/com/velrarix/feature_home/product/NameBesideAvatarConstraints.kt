/*
 * Places an element 8dp after the avatar's end and links its top and bottom to the avatar's,
 * centering it vertically against the avatar.
 */
package com.velrarix.feature_home.product

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class NameBesideAvatarConstraints(private val avatar: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(constrain: ConstrainScope) {
        constrain.top.linkTo(avatar.top)
        constrain.bottom.linkTo(avatar.bottom)
        constrain.start.linkTo(avatar.end, 8.dp)
    }
}
