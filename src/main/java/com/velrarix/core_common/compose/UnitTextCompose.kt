/*
 * Shows a value and its unit as one line of styled text, for Compose screens that use HelmetTheme
 * colours. The value and unit are built as separate spans in one annotated string, and each span
 * has its own size and colour. The unit goes before or after the value depending on the position
 * argument.
 */
package com.velrarix.core_common.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

import unnamed.HelmetTheme

/**
 * Both parts sit in a single Text, so they wrap together and share one maxLines limit and one
 * textDecoration. Both colours default to the theme's textContent.
 */
@Composable
fun HelmetUnitText(
    text: String,
    unit: String,
    modifier: Modifier = Modifier,
    textSize: TextUnit = 22.sp,
    unitSize: TextUnit = 14.sp,
    textColor: Color = HelmetTheme.colors.textContent,
    unitColor: Color = HelmetTheme.colors.textContent,
    fontWeight: FontWeight? = null,
    textDecoration: TextDecoration? = null,
    unitPosition: UnitPosition = UnitPosition.BEFORE,
    maxLines: Int = 2
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Bottom
    ) {
        Text(
            text = buildAnnotatedString {
                // No separator is added, so with the default BEFORE, text "12" and unit "$" render
                // as "$12".
                if (unitPosition == UnitPosition.BEFORE) {
                    withStyle(
                        SpanStyle(
                            color = unitColor,
                            fontSize = unitSize,
                            fontWeight = fontWeight
                        )
                    ) {
                        append(unit)
                    }
                }
                // fontWeight goes on every span, and null keeps the inherited weight.
                withStyle(
                    SpanStyle(
                        color = textColor,
                        fontSize = textSize,
                        fontWeight = fontWeight
                    )
                ) {
                    append(text)
                }
                // The unit is only added by the BEFORE and AFTER checks, so any other position
                // leaves it out. With AFTER, text "12" and unit "kg" render as "12kg".
                if (unitPosition == UnitPosition.AFTER) {
                    withStyle(
                        SpanStyle(
                            color = unitColor,
                            fontSize = unitSize,
                            fontWeight = fontWeight
                        )
                    ) {
                        append(unit)
                    }
                }
            },
            textDecoration = textDecoration,
            maxLines = maxLines
        )
    }
}
