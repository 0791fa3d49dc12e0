package unnamed

import androidx.compose.material.Typography
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.velrarix.core_common.ui.theme.editHint

/**
 * Only body1 is overridden; every other Material text style keeps its library default.
 */
val Typography = Typography(
    body1 = TextStyle(
        fontFamily = FontFamily.Default,
        fontWeight = FontWeight.Normal,
        fontSize = 16.sp
    )
)

/**
 * The hintEdit style sets its own color, editHint, while bodyMedium sets none, so Text falls back
 * to the ambient content color for it.
 */
val LocalHelmetTypography = staticCompositionLocalOf {
    HelmetTypography(
        hintEdit = TextStyle(
            color = editHint,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = FontFamily.Default,
        ),
        bodyMedium = TextStyle(
            fontWeight = FontWeight.Medium,
            fontSize = 14.sp,
            letterSpacing = 0.25.sp,
            lineHeight = 20.sp
        )
    )
}
