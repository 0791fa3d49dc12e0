/*
 * Navigates to the "/Home/ActivityMyCollection" route through ActivityManager, with no extras.
 */
package com.velrarix.feature_home.main.compositions

import com.velrarix.core_common.manager.ActivityManager

internal val OpenMyCollection: () -> Unit = {
    ActivityManager.router("/Home/ActivityMyCollection")
}
