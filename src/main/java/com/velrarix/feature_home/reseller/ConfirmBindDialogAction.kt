/*
 * Click handler for a dialog's confirm button that dismisses the dialog first and then starts
 * LoginManager's local phone verification, with a VerifyLocalPhoneListener passing the outcome to
 * the given view model.
 */
package com.velrarix.feature_home.reseller

import android.view.View
import com.example.common_tools.dialog.NormalCenterDialog
import com.velrarix.feature_home.reseller.viewModel.ResellerWithdrawViewModel
import com.velrarix.feature_user.login.LoginManager

class ConfirmBindDialogAction(private val viewModel: ResellerWithdrawViewModel) : (NormalCenterDialog, View) -> Unit {
    override fun invoke(dialog: NormalCenterDialog, view: View) {
        dialog.dismissDialog()
        LoginManager.verifyLocalPhone(
                VerifyLocalPhoneListener(viewModel)
        )
    }

}
