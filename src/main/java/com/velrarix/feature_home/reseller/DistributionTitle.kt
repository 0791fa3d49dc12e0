/*
 * Renders the bold 14sp title of the distribution-users row, with the distribution quantity shown
 * in parentheses after a fixed label.
 */
package com.velrarix.feature_home.reseller

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.velrarix.core_common.compose.HelmetTextContent
import com.velrarix.feature_home.reseller.model.UserDistributionInfoData

@Composable
internal fun BoxScope.DistributionTitle(
    resellerInfo: UserDistributionInfoData?,
) {
    // When resellerInfo is null, for example before data has loaded, the Elvis fallback makes the
    // title show (0).
    HelmetTextContent(
        text = "我的分销用户（${resellerInfo?.distributionQuantity ?: 0}）",
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold
    )
}
