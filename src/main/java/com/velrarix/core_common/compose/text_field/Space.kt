/*
 * Fixed-width or fixed-height empty spacers for gaps in rows and columns. Each Int overload
 * converts its value to dp and delegates to the Dp version.
 */
package com.velrarix.core_common.compose.text_field

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun HorizontalSpace(dp: Int) = HorizontalSpace(dp.dp)

@Composable
fun HorizontalSpace(dp: Dp) = Spacer(Modifier.width(dp))

@Composable
fun VerticalSpace(dp: Int) = VerticalSpace(dp.dp)

@Composable
fun VerticalSpace(dp: Dp) = Spacer(Modifier.height(dp))
