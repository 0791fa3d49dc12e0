/*
 * Lays out a review's text 10dp below the name and aligned with its start; the end edge depends on
 * whether the review item has images.
 */
package com.velrarix.feature_home.product

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.velrarix.feature_home.evaluation.model.ReviewItemData

class ReviewTextConstraints(
    private val name: ConstrainedLayoutReference,
    private val item: ReviewItemData,
    private val image: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrain: ConstrainScope) {
        constrain.top.linkTo(name.bottom, 10.dp)
        constrain.start.linkTo(name.start)
        // Without images the text spans to the parent's end, otherwise it stops before the image
        if (item.imageList.isNullOrEmpty()) {
            constrain.end.linkTo(constrain.parent.end)
        } else {
            constrain.end.linkTo(image.start, 16.dp)
        }
    }
}
