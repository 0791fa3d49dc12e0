/*
 * Lazy-list row that draws the reseller summary by calling ResellerInfoCompose with the possibly
 * null info and 14dp padding on every side.
 */
package com.velrarix.feature_home.reseller

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.velrarix.feature_home.reseller.model.UserDistributionInfoData

@Composable
internal fun LazyItemScope.ResellerInfoItem(
    activity: MyResellerActivity,
    resellerInfo: UserDistributionInfoData?,
) {
    // Makes the activity the implicit receiver for the ResellerInfoCompose call. The padding is
    // set here rather than inside that composable.
    with(activity) {
        ResellerInfoCompose(
            data = resellerInfo,
            modifier = Modifier.padding(14.dp),
        )
    }
}
