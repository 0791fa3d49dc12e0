/*
 * Shrinks a picked video to 90% of its width and height, writes it as an mp4 into a "videos"
 * folder of the external cache, and hands the result to the activity's view model for upload. The
 * loading dialog is switched on first. The upload is started from the progress callback, and the
 * shared flag allows it only once.
 */
package com.velrarix.feature_home.evaluation

import android.content.Context
import android.net.Uri
import android.util.Log
import com.hw.videoprocessor.VideoProcessor
import com.luck.picture.lib.entity.LocalMedia
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * 视频压缩上传
 */
internal suspend fun compressVideo(activity: EditEvaluationActivity, localMedia: LocalMedia,context: Context,imgPath : Uri,isUpload :Ref.BooleanRef) {
    activity.viewModel.updateLoadingDialog(true)
    val targetDir = File(activity.externalCacheDir?.absolutePath, "videos")
    if (!targetDir.exists()) {
        targetDir.mkdirs()
    }
    val compressFile = File(targetDir, "${System.currentTimeMillis()}.mp4")
    //按比例压缩
    val pressRatio = 0.9
    // The short side becomes the width and the long side the height, so 1920x1080 gives 1080 and
    // 1920, scaled to 972x1728.
    val with = if (localMedia.width > localMedia.height) localMedia.height else localMedia.width
    val height = if (localMedia.width > localMedia.height) localMedia.width else localMedia.height
    Log.e("EditEvaluationActivity", "process00,pressRatio= $pressRatio,size= ${localMedia.size},with=  $with,height= ${height}")
    VideoProcessor
        .Processor(context)
        .input(imgPath)
        .output(compressFile.absolutePath)
        .outWidth((with * pressRatio).toInt())
        .outHeight((height * pressRatio).toInt())
        .progressListener {
            Log.e("EditEvaluationActivity", "process1= $it")
            // Upload only when progress reaches exactly 1.0 and the flag is still unset, so
            // repeated callbacks don't upload twice.
            if (it == 1.0f && !isUpload.element){
                isUpload.element = true
                Log.e("EditEvaluationActivity", "process2= $it")
                activity.viewModel.upLoadFile(compressFile,"video")
            }
        }
        .process()
}
