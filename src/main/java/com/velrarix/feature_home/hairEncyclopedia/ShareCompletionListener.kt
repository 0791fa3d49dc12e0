/*
 * Share callback that bumps the on-screen share count and reports the finished share to the
 * activity's view model.
 */
package com.velrarix.feature_home.hairEncyclopedia

import androidx.compose.runtime.MutableState

import com.velrarix.core_common.manager.ShareListener
import com.velrarix.feature_home.hairEncyclopedia.model.HairEncyclopediaDetailData

class ShareCompletionListener(
    private val hairDtl: HairEncyclopediaDetailData?,
    private val activity: HariEncyclopediaDetailActivity,
    private val shareLinkNumber: MutableState<Int>
) : ShareListener {
    override fun onComplete() {
        // The counter only moves when detail data is loaded; the view model call below runs either
        // way.
        hairDtl?.let {
            shareLinkNumber.value = shareLinkNumber.value + 1
        }
        activity.viewModel.shareCompleted(activity.hairSchoolId.toString(), "relay")
    }
}
