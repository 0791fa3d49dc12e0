/*
 * Navigates to the "/Home/OrderAftersales" route through ActivityManager, passing no extras.
 */
package com.velrarix.feature_home.main.compositions

import com.velrarix.core_common.manager.ActivityManager

internal val OpenOrderAftersales: () -> Unit = {
    ActivityManager.router("/Home/OrderAftersales")
}
