/*
 * Picks one image and uploads it as evidence: the first result's path becomes a Uri, which a
 * coroutine turns into a file for the view model's upload.
 */
package com.velrarix.feature_home.order

import androidx.core.net.toUri

import com.example.common_tools.utils.FileUtils
import com.velrarix.core_common.manager.ImageManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PickEvidenceImage(
    private val activity: OrderApplyAfterSalesActivity,
    private val scope: CoroutineScope
) : () -> Unit {

    override fun invoke() {
        ImageManager.selectorPicture(activity, 1, 1) {
            it[0].path.toUri().apply {
                // Runs on the given scope, so the picker callback returns without waiting for
                // conversion or upload.
                scope.launch {
                    val file = FileUtils.uriToFile(this@apply)
                    activity.viewModel.upLoadFile(file)
                }
            }
        }
    }
}
