/*
 * Groups the corner-based shapes used across the UI into one value, which is read through
 * HelmetTheme.shapes.
 */
package unnamed

import androidx.compose.foundation.shape.CornerBasedShape

/**
 * Being a data class, two instances with equal shapes compare equal, and copy() can replace single
 * entries.
 */
data class HelmetShapes (
    val bgBtCapsule: CornerBasedShape,
    val bgBtRoundedCorner: CornerBasedShape,
    val bgEditCapsule: CornerBasedShape,
    val bgTextDot: CornerBasedShape,
    val bgCard: CornerBasedShape,
    val bgCountDown: CornerBasedShape,
    val borderLabel: CornerBasedShape,
    val clipRoundedCorner: CornerBasedShape,
    val clipCircle: CornerBasedShape,
    val borderLabelRoundedCorner: CornerBasedShape,
    val bgDrawerBottom: CornerBasedShape,
    val bgHint: CornerBasedShape,
    val bgLabel: CornerBasedShape,
    val clipImg: CornerBasedShape,
    val bgTextCapsule: CornerBasedShape,
    val bgEditRoundedCorner: CornerBasedShape,
)
