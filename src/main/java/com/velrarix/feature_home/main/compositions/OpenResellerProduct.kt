/*
 * Navigates to the "/Home/ResellerProduct" route through ActivityManager, passing no extras.
 */
package com.velrarix.feature_home.main.compositions

import com.velrarix.core_common.manager.ActivityManager

internal val OpenResellerProduct: () -> Unit = {
    ActivityManager.router("/Home/ResellerProduct")
}
