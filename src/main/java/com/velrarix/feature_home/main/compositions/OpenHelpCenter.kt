/*
 * Navigates to the "/User/HelpCenter" route through ActivityManager, with no extras.
 */
package com.velrarix.feature_home.main.compositions

import com.velrarix.core_common.manager.ActivityManager

internal val OpenHelpCenter: () -> Unit = {
    ActivityManager.router("/User/HelpCenter")
}
