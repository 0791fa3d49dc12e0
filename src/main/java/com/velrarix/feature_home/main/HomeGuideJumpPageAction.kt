/*
 * Asks the view model to jump to page 2, then sets the guide state to 2, in that order.
 */
package com.velrarix.feature_home.main

import androidx.compose.runtime.MutableState

internal class HomeGuideJumpPageAction(
    private val activity: MainActivity,
    private val isShowGuide: MutableState<Int>
): ()->Unit {
    override fun invoke() {
        activity.viewModel.jumpPage(2)
        isShowGuide.value = 2
    }
}
