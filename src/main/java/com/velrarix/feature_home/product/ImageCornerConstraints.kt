/*
 * Aligns an element's end and bottom edges with those of the given image, placing it in the
 * image's bottom-end corner.
 */
package com.velrarix.feature_home.product

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ImageCornerConstraints(private val image: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(constrain: ConstrainScope) {
        constrain.end.linkTo(image.end)
        constrain.bottom.linkTo(image.bottom)
    }
}
