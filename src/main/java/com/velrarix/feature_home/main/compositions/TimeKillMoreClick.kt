/*
 * Routes to "/Home/LimitedTime", the same target as the second shortcut entry.
 */
package com.velrarix.feature_home.main.compositions

import com.velrarix.core_common.manager.ActivityManager

internal object TimeKillMoreClick : () -> Unit {
    override fun invoke() {
        ActivityManager.router("/Home/LimitedTime")
    }
}
