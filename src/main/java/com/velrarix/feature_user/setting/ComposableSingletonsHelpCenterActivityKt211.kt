package com.velrarix.feature_user.setting

import com.velrarix.core_common.manager.ActivityManager

@Suppress("unused")
internal object `ComposableSingletons$HelpCenterActivityKt$2$1$1` {
    /**
     * Shared click handler that routes to the "/User/Feedback" path.
     */
    val lambda_1211: () -> Unit = {
        ActivityManager.router("/User/Feedback")
    }
}
