/*
 * Stores one composable lambda that passes a fixed problem-description hint to HelmetTextHint.
 */
package com.velrarix.feature_home.order

import androidx.compose.runtime.Composable
import com.velrarix.core_common.compose.HelmetTextHint

internal object OrderApplyAfterSalesComposables {

    internal val descriptionHint: @Composable () -> Unit = {
        HelmetTextHint(stringRes = "请输入问题描述")
    }
}
