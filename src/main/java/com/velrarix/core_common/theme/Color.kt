package com.velrarix.core_common.theme

import androidx.compose.ui.graphics.Color

// Fixed colours named by their value, for screens that style text outside HelmetTheme's palette.

val GrayA7A7A7 = Color(0xFFA7A7A7)
val GrayD9D9D9 = Color(0xFFD9D9D9)
val Gray424853 = Color(0xFF424853)
val Black20272F = Color(0xFF20272F)
val RedFF2D2D = Color(0xFFFF2D2D)
