/*
 * Handles an image-picker result by converting the first selected file and uploading it through
 * the activity's view model.
 */
package com.velrarix.feature_user.setting

import androidx.core.net.toUri
import com.example.common_tools.utils.FileUtils
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PickImageResultHandler(
    private val scope: CoroutineScope,
    private val activity: UserInfoActivity
) : (List<LocalMedia>) -> Unit {
    override fun invoke(mediaList: List<LocalMedia>) {
        // Only the first item is used, and an empty list throws IndexOutOfBoundsException here.
        val selectFilePath = mediaList[0].path
        val uri = selectFilePath.toUri()
        scope.launch {
            val file = FileUtils.uriToFile(uri)
            activity.viewModel.upLoadFile(file)
        }
    }
}
