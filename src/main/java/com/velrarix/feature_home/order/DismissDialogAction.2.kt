package com.velrarix.feature_home.order

import android.view.View
import com.example.common_tools.dialog.NormalCenterDialog

/**
 * Holds no state, so one shared instance can close any dialog.
 */
private object DismissDialogAction : Function2<NormalCenterDialog, View, Unit> {
    override fun invoke(normalCenterDialog: NormalCenterDialog, view: View) {
        normalCenterDialog.dismissDialog()
    }
}
