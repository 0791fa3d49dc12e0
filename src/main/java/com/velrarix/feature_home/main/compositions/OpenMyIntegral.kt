/*
 * Navigates to the "/Home/MyIntegral" route through ActivityManager, passing no extras.
 */
package com.velrarix.feature_home.main.compositions

import com.velrarix.core_common.manager.ActivityManager

internal val OpenMyIntegral: () -> Unit = {
    ActivityManager.router("/Home/MyIntegral")
}
