/*
 * Gives composables one place to read the current colors, shapes and typography. Each getter reads
 * its composition local when called.
 */
package unnamed

import androidx.compose.runtime.Composable
import com.velrarix.core_common.ui.theme.HelmetColors
import com.velrarix.core_common.ui.theme.LocalHelmetColors

object HelmetTheme {
    val colors: HelmetColors
        @Composable
        get() = LocalHelmetColors.current
    val shapes: HelmetShapes
        @Composable
        get() = LocalHelmetShapes.current
    val typography: HelmetTypography
        @Composable
        get() = LocalHelmetTypography.current
}
