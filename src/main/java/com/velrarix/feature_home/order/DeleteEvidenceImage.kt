/*
 * Click action that tells the activity's view model to remove the given after-sale media entry.
 */
package com.velrarix.feature_home.order

import com.velrarix.feature_home.evaluation.model.AfterSaleMediaData

class DeleteEvidenceImage(
    private val activity: OrderApplyAfterSalesActivity,
    private val media: AfterSaleMediaData
) : () -> Unit {

    override fun invoke() {
        activity.viewModel.deleteImg(media)
    }
}
