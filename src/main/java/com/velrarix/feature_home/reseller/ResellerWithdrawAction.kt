/*
 * A stateless function object that routes to the reseller withdraw screen with no arguments.
 */
package com.velrarix.feature_home.reseller

import com.velrarix.core_common.manager.ActivityManager

internal object ResellerWithdrawAction : () -> Unit {
    override fun invoke() {
        ActivityManager.router("/Home/ResellerWithdraw")
    }
}
