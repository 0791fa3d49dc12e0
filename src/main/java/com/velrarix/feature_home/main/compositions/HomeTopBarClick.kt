/*
 * Chooses where a top-bar tap goes from the cached login token.
 */
package com.velrarix.feature_home.main.compositions

import com.velrarix.core_common.cache.UserCache
import com.velrarix.core_common.manager.ActivityManager

object HomeTopBarClick : () -> Unit {
    override fun invoke() {
        when {
            // A null or empty token leads to login; any other token opens the message screen.
            UserCache.token.isNullOrEmpty() -> ActivityManager.router("/User/LoginCode")
            else -> ActivityManager.router("/Home/MyMessage")
        }
    }


}
