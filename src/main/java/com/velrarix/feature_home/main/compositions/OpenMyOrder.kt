/*
 * Navigates to the "/Home/MyOrder" route without a Bundle, unlike the tab variants.
 */
package com.velrarix.feature_home.main.compositions

import com.velrarix.core_common.manager.ActivityManager

internal val OpenMyOrder: () -> Unit = {
    ActivityManager.router("/Home/MyOrder")
}
