package com.velrarix.feature_home.product

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle

internal class CouponItemTextLayout(
    private val textStyle: MutableState<TextStyle>,
    private val readyToDraw: MutableState<Boolean>
) : Function1<TextLayoutResult, Unit> {

    // Shrinks the font by 10% on each overflowing layout until the text fits, then allows drawing
    override fun invoke(textLayoutResult: TextLayoutResult) {
        if (textLayoutResult.didOverflowWidth) {
            // Example: 20sp becomes 18sp, then 16.2sp; each new style causes another layout and
            // another call here.
            textStyle.value = textStyle.value.copy(
                fontSize = textStyle.value.fontSize * 0.9)
        } else {
            readyToDraw.value = true
        }
    }
}
