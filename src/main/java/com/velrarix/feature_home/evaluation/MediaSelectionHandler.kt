/*
 * Takes the picker's result and routes the first item by MIME type. Images are uploaded directly
 * in the given scope. Videos are size-checked, then compressed on the IO dispatcher before upload.
 */
package com.velrarix.feature_home.evaluation

import android.content.Context
import androidx.core.net.toUri
import com.example.common_tools.utils.ToastUtils
import com.luck.picture.lib.entity.LocalMedia
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class MediaSelectionHandler(
    private val scope: CoroutineScope,
    private val activity: EditEvaluationActivity,
    private val context: Context,
    private val isUpload: Ref.BooleanRef
) : (List<LocalMedia>) -> Unit {

    override fun invoke(medias: List<LocalMedia>) {
        // Only the first item is used, and an empty list would throw here.
        val localMedia = medias[0]

        val mimeType = localMedia.mimeType
        val img = localMedia.path
        val imgPath = img.toUri()

        // MIME types matching neither branch are ignored.
        when {
            mimeType.contains("image") -> {
                scope.launch { uploadImage(activity, imgPath) }
            }

            mimeType.contains("video") -> {
                // The limit is 30,000,000 bytes, so a 31,000,000-byte video is rejected with a
                // toast and never compressed.
                if (localMedia.size > 30 * 1000 * 1000) {
                    ToastUtils.showFailToast("请上传小于30M的视频！")
                    return
                }
                scope.launch(Dispatchers.IO) {
                    compressVideo(
                        activity, localMedia, context, imgPath, isUpload
                    )
                }
            }
        }
    }

}
