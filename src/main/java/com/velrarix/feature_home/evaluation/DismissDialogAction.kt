/*
 * Stateless dialog callback that only dismisses the dialog and leaves the activity open; the view
 * is unused.
 */
package com.velrarix.feature_home.evaluation

import android.view.View
import com.example.common_tools.dialog.NormalCenterDialog

internal object DismissDialogAction : (NormalCenterDialog, View) -> Unit {
    override fun invoke(dialog: NormalCenterDialog, view: View) {
        dialog.dismissDialog()
    }
}
