/*
 * Refreshes user info when a token is cached. It then requests the distribution info again when
 * the reseller status is "failed" and the distributor entry was clicked.
 */
package com.velrarix.feature_home.main.compositions

import android.util.Log

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.velrarix.core_common.cache.UserCache
import com.velrarix.feature_home.main.MeViewModel
import com.velrarix.feature_home.reseller.model.UserDistributionInfoData

internal fun checkDistributorStatus(
    viewModel: MeViewModel,
    resellerInfo: State<UserDistributionInfoData?>,
    isDistributorClicked: MutableState<Boolean>
) {
    // Only refresh the user info when a token is stored
    if (!UserCache.token.isNullOrEmpty()) {
        viewModel.queryUserInfoData()
    }
    val data = resellerInfo.value
    if (data != null) {
        Log.e("isDistributorClicked", "${isDistributorClicked.value} + ${data.status}")
        if (data.status == "failed" && isDistributorClicked.value) {
            // The flag is cleared before fetching, so each click triggers at most one refetch.
            // Null reseller info skips this check entirely.
            isDistributorClicked.value = false
            viewModel.fetchUserDistributionInfoData()
        }
    }
}
