/*
 * Opens the picture selector for a single item and passes the choice to MediaSelectionHandler.
 */
package com.velrarix.feature_home.evaluation

import android.content.Context
import com.velrarix.core_common.manager.ImageManager
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

internal class SelectImageAction(
    private val activity: EditEvaluationActivity,
    private val scope: CoroutineScope,
    private val context: Context
) : () -> Unit {

    override fun invoke() {
        // Each selection gets a new flag, so every pick can trigger its own single video upload.
        val isUpload = Ref.BooleanRef()
        ImageManager.selectorPicture(
            activity,
            maxSelectNum = 1, result = MediaSelectionHandler(scope, activity, context, isUpload)
        )
    }

}
