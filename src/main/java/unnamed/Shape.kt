/*
 * Defines the app's corner shapes at two levels: a Material Shapes set passed to MaterialTheme in
 * HelmetTheme, and a static composition local whose default HelmetShapes holds named rounded
 * shapes for buttons, cards, edits, labels and clips. Components read these through
 * MaterialTheme.shapes or LocalHelmetShapes.current.
 */
package unnamed

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.dp

/**
 * Small and large corners use 12dp while medium uses 4dp, so components that default to the medium
 * shape come out noticeably squarer.
 */
val Shapes = Shapes(
    small = RoundedCornerShape(12.dp),
    medium = RoundedCornerShape(4.dp),
    large = RoundedCornerShape(12.dp)
)

/**
 * This factory runs only when no enclosing provider sets a value; because the local is static,
 * changing a provided value recomposes the whole subtree.
 */
val LocalHelmetShapes = staticCompositionLocalOf {
    // Compose clamps each corner to half the element's smaller side, so a large radius such as
    // 40dp turns short elements into capsules.
    HelmetShapes(
        bgBtCapsule = RoundedCornerShape(40.dp),
        bgCard = RoundedCornerShape(6.dp),
        bgTextCapsule = RoundedCornerShape(40.dp),
        bgCountDown = RoundedCornerShape(18.dp),
        bgEditRoundedCorner = RoundedCornerShape(10.dp),
        borderLabelRoundedCorner = RoundedCornerShape(4.dp),
        bgEditCapsule = RoundedCornerShape(20.dp),
        clipRoundedCorner = RoundedCornerShape(10.dp),
        clipCircle = RoundedCornerShape(60.dp),
        bgBtRoundedCorner = RoundedCornerShape(4.dp),
        bgDrawerBottom = RoundedCornerShape(
            topStart = 10.dp,
            topEnd = 10.dp,
            bottomEnd = 0.dp,
            bottomStart = 0.dp,
        ),
        clipImg = RoundedCornerShape(6.dp),
        borderLabel = RoundedCornerShape(2.dp),
        bgHint = RoundedCornerShape(4.dp),
        bgTextDot = RoundedCornerShape(20.dp),
        bgLabel = RoundedCornerShape(8.dp)
    )
}
