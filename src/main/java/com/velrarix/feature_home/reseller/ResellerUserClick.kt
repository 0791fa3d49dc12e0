/*
 * Stateless click handler that routes through ActivityManager to the reseller user screen path.
 */
package com.velrarix.feature_home.reseller

import com.velrarix.core_common.manager.ActivityManager

internal object ResellerUserClick : Function0<Unit> {
    override fun invoke() {
        ActivityManager.router("/Home/ResellerUser")
    }
}
