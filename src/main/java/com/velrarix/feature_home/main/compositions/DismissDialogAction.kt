/*
 * Shared stateless cancel handler that only dismisses the dialog it is given and ignores the view.
 */
package com.velrarix.feature_home.main.compositions

import android.view.View
import com.example.common_tools.dialog.NormalCenterDialog

internal object DismissDialogAction : (NormalCenterDialog, View) -> Unit {
    override fun invoke(dialog: NormalCenterDialog, view: View) {
        dialog.dismissDialog()
    }
}
