/*
 * Converts the picked URI to a file and asks the view model to upload it as an image.
 */
package com.velrarix.feature_home.evaluation

import android.net.Uri
import com.example.common_tools.utils.FileUtils

internal suspend fun uploadImage(activity: EditEvaluationActivity, imgPath: Uri) {
    val file = FileUtils.uriToFile(imgPath)
    activity.viewModel.upLoadFile(file, "image")
}
