package com.velrarix.core_common.theme

import androidx.compose.material3.Typography

/** The Material 3 text styles (bodyLarge 16sp, bodyMedium 14sp, bodySmall 12sp), which screens copy and adjust. */
val Typography = Typography()
