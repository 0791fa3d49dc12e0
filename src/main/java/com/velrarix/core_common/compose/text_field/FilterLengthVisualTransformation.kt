/*
 * Shows only the first filterLength characters of a field's text and hides the rest without
 * changing the stored value. filter builds the cut display text and pairs it with an offset
 * mapping that clamps cursor and selection positions to the kept length in both directions.
 */
package com.velrarix.core_common.compose.text_field

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * @文件介绍 过滤 [filterLength]，以后的字符内容不显示
 */
class FilterLengthVisualTransformation(length: Int) :
    VisualTransformation {

    /**
     * Read on every filter call, so changing it affects only later output.
     */
    var filterLength: Int = length

    override fun filter(text: AnnotatedString): TransformedText {
        val outputText = buildAnnotatedString {
            append(
                if (text.length > filterLength)
                    text.subSequence(0, filterLength).toString()
                else
                    text
            )
        }
        val keptLength = outputText.length
        return TransformedText(outputText, object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int {
                // Example: with filterLength 5 and an 8-character text, keptLength is 5, so offset
                // 7 maps to 5 and the cursor stays inside the shown text.
                return if (offset > keptLength) keptLength
                else offset
            }

            override fun transformedToOriginal(offset: Int): Int {
                return if (offset > keptLength) keptLength
                else offset
            }
        })
    }
}
