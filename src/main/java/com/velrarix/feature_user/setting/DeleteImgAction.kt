/*
 * Callback that deletes one fixed feedback image; the view model is resolved from the lazy
 * delegate only when the action runs.
 */
package com.velrarix.feature_user.setting

import com.velrarix.feature_user.setting.model.FeedbackImg
import com.velrarix.feature_user.setting.viewModel.FeedbackViewModel

class DeleteImgAction(
    private val img: FeedbackImg,
    private val viewModelDelegate: Lazy<FeedbackViewModel>
) : () -> Unit {
    override fun invoke() {
        viewModelDelegate.value.deleteImg(img)
    }
}
