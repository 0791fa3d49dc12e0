/*
 * Describes a radio button's look: a background color, a rectangle shape by default, and a border
 * that defaults to null.
 */
package com.velrarix.core_common.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

data class RadioButtonConfig(
    val bgColor: Color,
    val shape: Shape = RectangleShape,
    val border: BorderStroke? = null
)
