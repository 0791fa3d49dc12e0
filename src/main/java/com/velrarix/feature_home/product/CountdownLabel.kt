/*
 * Renders the countdown composable for lastTime only while that value is zero or positive, so a
 * countdown that has run below zero draws nothing.
 */
package com.velrarix.feature_home.product

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.velrarix.feature_home.compositions.HMSCountDownCompose

@Composable
internal fun CountdownLabel(lastTime: MutableState<Long>, modifier: Modifier) {
    if (lastTime.value >= 0) HMSCountDownCompose(lastTime.value, modifier)
}
