/*
 * Navigates to the "/Home/EvaluationCenter" route through ActivityManager, passing no extras.
 */
package com.velrarix.feature_home.main.compositions

import com.velrarix.core_common.manager.ActivityManager

internal val OpenEvaluationCenter: () -> Unit = {
    ActivityManager.router("/Home/EvaluationCenter")
}
