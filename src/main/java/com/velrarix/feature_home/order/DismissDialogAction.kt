/*
 * Stateless dialog button handler that just closes the dialog and ignores the clicked view, so one
 * shared object serves every caller.
 */
package com.velrarix.feature_home.order

import android.view.View
import com.example.common_tools.dialog.NormalCenterDialog

internal object DismissDialogAction : Function2<NormalCenterDialog, View, Unit> {
    override fun invoke(dialog: NormalCenterDialog, v: View) {
        dialog.dismissDialog()
    }
}
