/*
 * Click handler that only dismisses the given NormalCenterDialog and ignores the clicked view.
 */
package com.velrarix.feature_home.presell

import android.view.View
import com.example.common_tools.dialog.NormalCenterDialog

internal object BackPressedDialogDismiss : (NormalCenterDialog, View) -> Unit {
    override fun invoke(dialog: NormalCenterDialog, view: View) {
        dialog.dismissDialog()
    }
}
