/*
 * Threshold function that returns the same FractionalThreshold for every pair of DrawerValue
 * arguments, ignoring both.
 */
package com.velrarix.core_common.compose

import androidx.compose.material.DrawerValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.ThresholdConfig

@OptIn(ExperimentalMaterialApi::class)
internal object HelmetDrawerTopThreshold : Function2<DrawerValue, DrawerValue, ThresholdConfig> {
    override fun invoke(
        p0: DrawerValue,
        p1: DrawerValue
    ): ThresholdConfig = FractionalThreshold(0.5f)
}
