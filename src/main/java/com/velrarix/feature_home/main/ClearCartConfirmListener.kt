/*
 * Handles the confirm button of the clear-cart dialog: it first closes the dialog, then has the
 * view model clear the cart. The clicked view is not used.
 */
package com.velrarix.feature_home.main

import android.view.View
import com.example.common_tools.dialog.NormalCenterDialog

internal class ClearCartConfirmListener(
    private val activity: MyCartActivity,
) : Function2<NormalCenterDialog, View, Unit> {
    override fun invoke(
        dialog: NormalCenterDialog,
        view: View,
    ) {
        dialog.dismissDialog()
        activity.viewModel.clearCart()
    }
}
