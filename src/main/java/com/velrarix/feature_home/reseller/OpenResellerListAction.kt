/*
 * When invoked as a no-argument function, routes to the reseller list screen with a Bundle
 * carrying the total price as a float and the current price as a string, which the receiver must
 * read under these exact keys.
 */
package com.velrarix.feature_home.reseller

import android.os.Bundle

import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.feature_home.reseller.model.UserDistributionInfoData

internal class OpenResellerListAction(
    private val resellerInfo: UserDistributionInfoData,
) : () -> Unit {
    override fun invoke() {
        ActivityManager.router("/Home/ResellerList", Bundle().apply {
            putFloat("param_total_vevenue", resellerInfo.totalPrice)
            putString("param_withdrawable", resellerInfo.currentPrice)
        })
    }
}
