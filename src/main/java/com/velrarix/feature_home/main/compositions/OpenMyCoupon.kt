/*
 * Navigates to the "/Home/MyCoupon" route through ActivityManager, passing no extras.
 */
package com.velrarix.feature_home.main.compositions

import com.velrarix.core_common.manager.ActivityManager

internal val OpenMyCoupon: () -> Unit = {
    ActivityManager.router("/Home/MyCoupon")
}
