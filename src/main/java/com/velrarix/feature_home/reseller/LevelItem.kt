/*
 * Lazy-list row that draws the level section by calling LevelCompose with the possibly null
 * distribution info.
 */
package com.velrarix.feature_home.reseller

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.velrarix.feature_home.reseller.model.UserDistributionInfoData

@Composable
internal fun LazyItemScope.LevelItem(
    activity: MyResellerActivity,
    resellerInfo: UserDistributionInfoData?,
) {
    // Makes the activity the implicit receiver for the LevelCompose call.
    with(activity) {
        LevelCompose(data = resellerInfo)
    }
}
