/*
 * Draw hook that hides its node's content until a shared flag allows drawing.
 */
package com.velrarix.feature_home.product

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

internal class CouponItemDrawContent(private val readyToDraw: MutableState<Boolean>) :
    Function1<ContentDrawScope, Unit> {

    override fun invoke(drawWithContent: ContentDrawScope) {
        // Reading the state here means a later switch to true triggers a redraw.
        if (readyToDraw.value)
            drawWithContent.drawContent()
    }
}
