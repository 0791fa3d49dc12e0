/*
 * Closes the given dialog when used as a click handler; the clicked view is ignored.
 */
package com.velrarix.feature_home.main

import android.view.View
import com.example.common_tools.dialog.NormalCenterDialog

internal object DismissDialogAction : (NormalCenterDialog, View) -> Unit {
    override fun invoke(dialog: NormalCenterDialog, view: View) {
        dialog.dismissDialog()
    }
}
