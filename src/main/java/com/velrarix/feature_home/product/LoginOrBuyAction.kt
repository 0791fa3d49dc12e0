/*
 * Sends users whose stored token is null or empty to the login route. Otherwise it opens the buy
 * drawer.
 */
package com.velrarix.feature_home.product

import com.velrarix.core_common.cache.UserCache
import com.velrarix.core_common.manager.ActivityManager

class LoginOrBuyAction(private val activity: BaseProductDetailActivity):Function0<Unit> {

  override fun invoke() {
    if (UserCache.token.isNullOrEmpty()) {
      ActivityManager.router("/User/LoginCode")
    } else {
      activity.showTypeDrawer(BottomDrawerType.DRAWER_TYPE_BUY)
    }
  }




}
