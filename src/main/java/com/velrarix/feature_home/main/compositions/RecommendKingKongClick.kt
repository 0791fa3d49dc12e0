/*
 * Routes a tapped shortcut entry to its routParams, but sends the "/Home/MyIntegral" entry to
 * "/User/LoginCode" instead when no token is cached.
 */
package com.velrarix.feature_home.main.compositions

import com.velrarix.core_common.cache.UserCache
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.feature_home.main.model.KingKongData

internal object RecommendKingKongClick  : (KingKongData) -> Unit {
    override fun invoke(data: KingKongData) {
        // A null token and an empty token both count as logged out.
        val token = UserCache.token
        // Signing in for points needs a logged-in user
        if (token.isNullOrEmpty()
            && data.routParams == "/Home/MyIntegral"
        ) ActivityManager.router("/User/LoginCode") else ActivityManager.router(data.routParams)
    }
}
