package com.velrarix.feature_home.order

import android.view.View
import com.example.common_tools.dialog.NormalCenterDialog

/**
 * One shared, stateless handler used as the dialog's left button. It only closes the dialog.
 */
object DismissDialogAction : (NormalCenterDialog, View) -> Unit {
    override fun invoke(dialog: NormalCenterDialog, view: View) {
        dialog.dismissDialog()
    }
}
