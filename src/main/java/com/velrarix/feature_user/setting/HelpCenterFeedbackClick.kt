/*
 * Click handler for the feedback entry, which routes to "/User/Feedback" through ActivityManager.
 */
package com.velrarix.feature_user.setting

import com.velrarix.core_common.manager.ActivityManager

@Suppress("unused")
internal object HelpCenterFeedbackClick {
    val onClick: () -> Unit = {
        ActivityManager.router("/User/Feedback")
    }
}
