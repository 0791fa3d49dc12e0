/*
 * Navigates to the "/Home/MyReseller" route through ActivityManager, passing no extras.
 */
package com.velrarix.feature_home.main.compositions

import com.velrarix.core_common.manager.ActivityManager

internal val OpenMyReseller: () -> Unit = {
    ActivityManager.router("/Home/MyReseller")
}
