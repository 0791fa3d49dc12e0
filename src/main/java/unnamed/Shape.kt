package unnamed

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.dp

/**
 * Handed to MaterialTheme in HelmetTheme. Small and large share 12dp corners, while medium is 4dp.
 */
val Shapes = Shapes(
    small = RoundedCornerShape(12.dp),
    medium = RoundedCornerShape(4.dp),
    large = RoundedCornerShape(12.dp)
)

/**
 * A static local: nothing outside HelmetTheme provides it here, so reads get this default set.
 * Changing a provided value recomposes the whole subtree.
 */
val LocalHelmetShapes = staticCompositionLocalOf {
    HelmetShapes(
        button = RoundedCornerShape(40.dp),
        card = RoundedCornerShape(6.dp),
        pill = RoundedCornerShape(40.dp),
        countdown = RoundedCornerShape(18.dp),
        editText = RoundedCornerShape(10.dp),
        verificationText = RoundedCornerShape(4.dp),
        welcome = RoundedCornerShape(20.dp),
        bottomSheetRadius = RoundedCornerShape(10.dp),
        loginSu = RoundedCornerShape(60.dp),
        resubmissionButton = RoundedCornerShape(4.dp),
        bottomSheet = RoundedCornerShape(
            topStart = 10.dp,
            topEnd = 10.dp,
            bottomEnd = 0.dp,
            bottomStart = 0.dp,
        ),
        medium = RoundedCornerShape(6.dp),
        verifyingImage = RoundedCornerShape(2.dp),
        repairBottomSheet = RoundedCornerShape(4.dp),
        floatEditText = RoundedCornerShape(20.dp),
        popup = RoundedCornerShape(8.dp)
    )
}
