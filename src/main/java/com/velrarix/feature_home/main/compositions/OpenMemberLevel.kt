/*
 * Navigates to the "/Home/ActivityMemberLevel" route through ActivityManager, passing no extras.
 */
package com.velrarix.feature_home.main.compositions

import com.velrarix.core_common.manager.ActivityManager

internal val OpenMemberLevel: () -> Unit = {
    ActivityManager.router("/Home/ActivityMemberLevel")
}
