/*
 * Wraps content in MaterialTheme with a light or dark palette and provides the app's own colors,
 * shapes and typography through composition locals. Content can then read both the Material values
 * and the Helmet locals.
 */
package unnamed

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import com.velrarix.core_common.ui.theme.darkColorPalette
import com.velrarix.core_common.ui.theme.lightColorPalette
import com.velrarix.core_common.ui.theme.lightLocalHelmetColors
import com.velrarix.core_common.ui.theme.LocalHelmetColors

@Composable
fun HelmetTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable ()->Unit
) {
    // The darkTheme flag only selects the Material palette passed to MaterialTheme.
    val colors = if (darkTheme){
        darkColorPalette
    }else{
        lightColorPalette
    }
    // The shape and typography locals are provided with their current values, so an outer
    // provider's values carry through and the defaults apply otherwise.
    CompositionLocalProvider(
        LocalHelmetColors provides lightLocalHelmetColors,
        LocalHelmetShapes provides LocalHelmetShapes.current,
        LocalHelmetTypography provides LocalHelmetTypography.current,
    ){
        MaterialTheme(
            colors = colors,
            typography =  Typography,
            shapes = Shapes,
            content = content
        )
    }
}
