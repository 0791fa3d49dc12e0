/*
 * When invoked as a plain function, it asks for confirmation and, if the user agrees, removes the
 * activity's current invoice title through its view model.
 */
package com.velrarix.feature_user.setting

import android.content.Context
import com.velrarix.core_common.manager.DialogManager

/**
 * 删除发票抬头请求
 */
class InvoiceDeleteRequest(
    private val context: Context,
    private val activity: InvoiceUpdateActivity
) : () -> Unit {
    override fun invoke() {
        DialogManager.showNormalDoubleDialog(
            context,
            "删除该发票抬头？",
            "",
            agree = "删除",
            agreeClick = { _, _ ->
                activity.invoiceInfo?.let {
                    // Nothing is removed when invoiceInfo is null or its id is -1.
                    if (it.id != -1) {
                        activity.viewModel.invoiceRemove(it.id)
                    }
                }
            }
        )
    }

}
