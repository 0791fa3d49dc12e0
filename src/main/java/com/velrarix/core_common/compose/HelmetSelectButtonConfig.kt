/*
 * Holds the text colour, font size, background, shape and optional weight and border that style a
 * select button, as one value.
 */
package com.velrarix.core_common.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

data class HelmetSelectButtonConfig(
    val textColor: Color,
    val fontSize: TextUnit,
    val bgColor: Color,
    val shape: Shape,
    val fontWeight: FontWeight? = null,
    val border: BorderStroke? = null
)
