/*
 * A no-argument action that always routes to the product search screen.
 */
package com.velrarix.feature_home.main.compositions

import com.velrarix.core_common.manager.ActivityManager

object HomeSearchClick : () -> Unit {
    override fun invoke() {
        ActivityManager.router("/Home/SearchProduct")
    }


}
