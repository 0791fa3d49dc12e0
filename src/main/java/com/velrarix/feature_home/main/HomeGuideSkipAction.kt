/*
 * Closes the home guide for good. It records the guide as opened in the user cache, sets the state
 * to 0 and sets the dialog order to 2.
 */
package com.velrarix.feature_home.main

import androidx.compose.runtime.MutableState
import com.velrarix.core_common.cache.UserCache

internal class HomeGuideSkipAction(
    private val isShowGuide: MutableState<Int>,
    private val activity: MainActivity,
) : () -> Unit {
    override fun invoke() {
        //修改当前缓存id 不再显示教学页面
        UserCache.saveGuideHomePageOpened(true)
        isShowGuide.value = 0
        activity.viewModel.updateDialogShowOrder(2)
    }
}
