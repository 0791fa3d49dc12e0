/*
 * Runs when the help-center guide image is tapped. It does the same steps as HomeGuideSkipAction:
 * it marks the guide as seen, hides it and sets the dialog order to 2. It then routes to the help
 * center page.
 */
package com.velrarix.feature_home.main

import androidx.compose.runtime.MutableState
import com.velrarix.core_common.cache.UserCache
import com.velrarix.core_common.manager.ActivityManager

internal class HomeGuideHelpCenterAction(
    private val isShowGuide: MutableState<Int>,
    private val activity: MainActivity,
): ()->Unit {
    override fun invoke() {
        //修改当前缓存id 不再显示教学页面
        UserCache.saveGuideHomePageOpened(true)
        isShowGuide.value = 0
        activity.viewModel.updateDialogShowOrder(2)
        ActivityManager.router("/User/HelpCenter")
    }
}
