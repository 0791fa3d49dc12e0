/*
 * Navigates to the "/Home/MyShippingAddress" route through ActivityManager, with no extras.
 */
package com.velrarix.feature_home.main.compositions

import com.velrarix.core_common.manager.ActivityManager

internal val OpenMyShippingAddress: () -> Unit = {
    ActivityManager.router("/Home/MyShippingAddress")
}
