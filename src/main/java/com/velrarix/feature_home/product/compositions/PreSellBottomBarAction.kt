/*
 * Stateless singleton used as a no-argument click callback; it reads the cached token on each
 * call, so a login between clicks changes the route.
 */
package com.velrarix.feature_home.product.compositions

import com.velrarix.core_common.cache.UserCache
import com.velrarix.core_common.manager.ActivityManager

internal object PreSellBottomBarAction : () -> Unit {
    override fun invoke() {// 未登录先去登录，否则打开购物车
        // A null token and an empty token both count as logged out.
        if (UserCache.token.isNullOrEmpty()) {
            ActivityManager.router("/User/LoginCode")
        } else {
            ActivityManager.router("/Home/ActivityMyCart")
        }
    }
}
