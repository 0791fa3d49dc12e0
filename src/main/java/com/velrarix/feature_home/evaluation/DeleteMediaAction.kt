/*
 * A no-argument callback that, when invoked, asks the activity's view model to delete the media
 * model it was built with.
 */
package com.velrarix.feature_home.evaluation

import com.velrarix.feature_home.evaluation.model.EvaluateMediaModel

internal class DeleteMediaAction(
    private val activity: EditEvaluationActivity,
    private val model: EvaluateMediaModel
) : () -> Unit {

    /**
     * 删除图片时反调
     */
    override fun invoke() {
        activity.viewModel.deleteImg(model)
    }

}
