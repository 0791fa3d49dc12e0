package com.velrarix.feature_home.order

import android.view.View
import com.example.common_tools.dialog.NormalCenterDialog

/**
 * Holds no state, so one object serves every dialog; the clicked view is ignored.
 */
internal object DismissDialogAction : (NormalCenterDialog, View) -> Unit {
    override fun invoke(dialog: NormalCenterDialog, view: View) {
        dialog.dismissDialog()
    }
}
