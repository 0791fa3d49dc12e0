/*
 * A no-argument action that always routes to the login-code screen.
 */
package com.velrarix.feature_home.main.compositions

import com.velrarix.core_common.manager.ActivityManager

object HomeLoginClick : () -> Unit {
    override fun invoke() {
        ActivityManager.router("/User/LoginCode")
    }


}
