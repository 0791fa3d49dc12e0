/*
 * Checks and sends a feedback submission. An empty description shows a toast and stops. Otherwise
 * the image list is serialized to JSON and handed to the view model with the text.
 */
package com.velrarix.feature_user.setting

import androidx.compose.runtime.MutableState

import com.example.common_tools.utils.JsonUtils
import com.example.common_tools.utils.ToastUtils
import com.velrarix.feature_user.setting.model.FeedbackImg
import com.velrarix.feature_user.setting.viewModel.FeedbackViewModel

fun submitFeedback(
    mediaList: List<FeedbackImg>,
    describe: MutableState<String>,
    viewModel: Lazy<FeedbackViewModel>,
) {
    // Only a zero-length description is rejected, so whitespace-only text passes.
    if (describe.value.isEmpty()) {
        ToastUtils.showShort("请输入问题描述")
        return
    }
    // An empty image list is still serialized and sent.
    val img = JsonUtils.toJson(mediaList)
    viewModel.value.feedback(describe.value, img)
}
