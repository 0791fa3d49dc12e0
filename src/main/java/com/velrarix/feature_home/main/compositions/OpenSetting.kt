/*
 * Navigates to the "/User/Setting" route through ActivityManager, passing no extras.
 */
package com.velrarix.feature_home.main.compositions

import com.velrarix.core_common.manager.ActivityManager

internal val OpenSetting: () -> Unit = {
    ActivityManager.router("/User/Setting")
}
