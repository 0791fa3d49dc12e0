/*
 * Asks for confirmation in a two-button dialog, shown on the given activity, before the cart is
 * cleared.
 */
package com.velrarix.feature_home.main.compositions

import com.example.common_tools.R
import com.example.common_tools.utils.ResourcesUtils
import com.velrarix.core_common.base.BaseComponentActivity
import com.velrarix.core_common.manager.DialogManager
import com.velrarix.feature_home.main.CartViewModel

@Suppress("NOTHING_TO_INLINE")
internal class ClearCartDialogAction(
    private val activity: BaseComponentActivity,
    private val viewModel: CartViewModel
) : () -> Unit {
    inline override fun invoke() {
        // Arguments in order are the title, the message, a flag, the cancel label with
        // DismissDialogAction, then the confirm label with ClearCartConfirmAction, the only path
        // that reaches clearCart.
        DialogManager.showNormalDoubleDialog(
            activity,
            ResourcesUtils.getString(activity, R.string.dialog_title_tip),
            "确定要清空购物车吗？",
            true,
            "我再想想",
            DismissDialogAction,
            "确定",
            ClearCartConfirmAction(viewModel)
        )
    }
}
