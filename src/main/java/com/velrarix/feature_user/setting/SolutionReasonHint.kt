/*
 * Shows the hint "请简要描述原因" (please briefly describe the reason) as 14sp affiliated-style text,
 * with no receiver needed.
 */
package com.velrarix.feature_user.setting

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

import com.velrarix.core_common.compose.HelmetTextAffiliated

@Suppress("unused")
internal object SolutionReasonHint {
    val content: @Composable () -> Unit = {
        HelmetTextAffiliated(
            "请简要描述原因", fontSize = 14.sp
        )
    }
}
