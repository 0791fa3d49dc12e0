/*
 * Returns a suspend block, run with a CoroutineScope receiver, that asks the view model to fetch
 * the user's distribution info.
 */
package com.velrarix.feature_home.reseller

import com.velrarix.feature_home.reseller.viewModel.MyResellerViewModel

import kotlinx.coroutines.CoroutineScope

internal fun InitScreenFetch(viewModel: MyResellerViewModel): suspend CoroutineScope.() -> Unit = {
    viewModel.fetchUserDistributionInfoData()
}
