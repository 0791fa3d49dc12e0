/*
 * Shows a two-button tip dialog that asks the user to confirm clearing the cart. The cancel button
 * uses DismissDialogAction, and the confirm button clears the cart through
 * ClearCartConfirmListener.
 */
package com.velrarix.feature_home.main

import com.example.common_tools.R
import com.example.common_tools.utils.ResourcesUtils
import com.velrarix.core_common.manager.DialogManager

internal class ClearCartDialogAction(
    private val activity: MyCartActivity,
) : () -> Unit {
    override fun invoke() {
        DialogManager.showNormalDoubleDialog(
            activity,
            ResourcesUtils.getString(activity, R.string.dialog_title_tip),
            "确定要清空购物车吗？",
            true,
            "我再想想",
            DismissDialogAction,
            "确定",
            ClearCartConfirmListener(activity),
        )
    }
}
