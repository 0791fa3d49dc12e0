/*
 * Click handler that routes to the reseller rules screen and passes the rule text in a Bundle.
 */
package com.velrarix.feature_home.reseller

import android.os.Bundle

import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.feature_home.reseller.model.UserDistributionInfoData

internal class RulesClick(private val resellerInfo: UserDistributionInfoData?)  : Function0<Unit> {
    override fun invoke() {
        ActivityManager.router("/Home/ResellerRules", Bundle().apply {
            // If resellerInfo or its rule is null, putString stores null under this key.
            putString("param_distribution_rule", resellerInfo?.rule)
        })
    }
}
