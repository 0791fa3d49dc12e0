/*
 * Turns a background style into a composable transform of a Modifier. The factory builds one that
 * fills the given color within the given shape. DEFAULT takes its shape and color from
 * HelmetTheme, so it can only be read during composition.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/**
 * A single abstract method, so callers can pass a lambda instead of using the factory.
 */
fun interface BackgroundComposeWithTextField {
    @Composable
    fun setBackground(modifier: Modifier): Modifier

    companion object {
        fun createBackgroundCompose(
            shape: Shape,
            color: Color,
        ): BackgroundComposeWithTextField =
            object : BackgroundComposeWithTextField {
                @Composable
                override fun setBackground(modifier: Modifier): Modifier =
                    modifier.background(
                        color = color,
                        shape = shape,
                    )
            }

        /**
         * The getter builds a new instance on every read.
         */
        val DEFAULT: BackgroundComposeWithTextField
            @Composable
            get() = createBackgroundCompose(
                HelmetTheme.shapes.bgEditCapsule,
                HelmetTheme.colors.bgEditPrimary
            )
    }
}
