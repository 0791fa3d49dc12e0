/*
 * Lets a text field take any composable hint that draws itself at a given font size; the companion
 * factory turns a plain string into such a hint.
 */
package com.velrarix.core_common.compose.text_field

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.TextUnit
import unnamed.HelmetTheme

interface HintComposeWithTextField {
    @Composable
    fun Hint(fontSize: TextUnit)

    companion object {
        /**
         * 用文字创建符合标准的Hint
         */
        fun createTextHintCompose(hint: String): HintComposeWithTextField {
            return object : HintComposeWithTextField {
                @Composable
                override fun Hint(fontSize: TextUnit) {
                    // The returned object keeps the hint string and draws it in the theme's
                    // edit-hint colour at the font size it is given.
                    Text(
                        text = hint,
                        color = HelmetTheme.colors.editHint,
                        fontSize = fontSize
                    )
                }
            }
        }
    }
}
