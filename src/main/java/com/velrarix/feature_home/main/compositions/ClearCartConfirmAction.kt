/*
 * Handles the confirm button of the clear-cart dialog by closing the dialog first and then asking
 * the view model to clear the cart.
 */
package com.velrarix.feature_home.main.compositions

import android.view.View
import com.example.common_tools.dialog.NormalCenterDialog
import com.velrarix.feature_home.main.CartViewModel

@Suppress("NOTHING_TO_INLINE")
internal class ClearCartConfirmAction(
    private val viewModel: CartViewModel
) : (NormalCenterDialog, View) -> Unit {
    inline override fun invoke(dialog: NormalCenterDialog, view: View) {
        dialog.dismissDialog()
        viewModel.clearCart()
    }
}
