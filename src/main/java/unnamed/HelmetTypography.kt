/*
 * Holds the two text styles read through HelmetTheme.typography.
 */
package unnamed

import androidx.compose.ui.text.TextStyle

data class HelmetTypography(
    val hintEdit: TextStyle,
    val bodyMedium: TextStyle,
)
