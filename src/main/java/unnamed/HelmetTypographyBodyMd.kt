package unnamed

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/** Body text at the medium size in regular weight. */
val HelmetTypography.bodyMdRegular: TextStyle
    get() = bodyMedium.copy(fontWeight = FontWeight.Normal)
