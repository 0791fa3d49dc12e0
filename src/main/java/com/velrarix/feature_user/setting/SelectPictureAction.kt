/*
 * Callback that opens the image picker and uploads the chosen picture through the feedback view
 * model.
 */
package com.velrarix.feature_user.setting

import android.net.Uri
import com.example.common_tools.utils.FileUtils
import com.luck.picture.lib.entity.LocalMedia
import com.velrarix.core_common.manager.ImageManager
import com.velrarix.feature_user.setting.viewModel.FeedbackViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SelectPictureAction(
    private val activity: FeedBackActivity,
    private val scope: CoroutineScope,
    private val viewModelDelegate: Lazy<FeedbackViewModel>,
) : () -> Unit {
    override fun invoke() {
        ImageManager.selectorPicture(activity, 1, 1) { result: List<LocalMedia> ->
            val uri = Uri.parse(result[0].path)
            // The upload runs in the supplied scope, so cancelling that scope also cancels the
            // upload.
            scope.launch {
                viewModelDelegate.value.upLoadFile(FileUtils.uriToFile(uri))
            }
        }
    }
}
