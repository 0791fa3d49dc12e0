/*
 * Groups border, fill and text Compose colors with an icon image value.
 */
package com.velrarix.feature_home.my.model

import androidx.compose.ui.graphics.Color

data class ColorData(
    val mBorderColor: Color,
    val mSolidColor: Color,
    val mTextColor: Color,
    val iconBgImg: Int
)
