/*
 * Dismisses the home-page guide: saves that the guide was opened, sets the guide state to 0, then
 * updates the dialog show order.
 */
package com.velrarix.feature_home.main

import androidx.compose.runtime.MutableState
import com.velrarix.core_common.cache.UserCache

class HomeGuideDismissAction(
    private val isShowGuide: MutableState<Int>,
    private val activity: MainActivity
) : Function0<Unit> {
    override fun invoke() {
        UserCache.saveGuideHomePageOpened(true)
        isShowGuide.value = 0
        activity.viewModel.updateDialogShowOrder(2)
    }
}
