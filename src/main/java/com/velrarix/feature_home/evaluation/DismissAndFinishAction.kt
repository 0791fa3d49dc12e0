/*
 * Dialog button callback that dismisses the dialog and then finishes the evaluation editing
 * activity; the clicked view is ignored.
 */
package com.velrarix.feature_home.evaluation

import android.view.View
import com.example.common_tools.dialog.NormalCenterDialog

internal class DismissAndFinishAction(val activity: EditEvaluationActivity) :
    (NormalCenterDialog, View) -> Unit {
    override fun invoke(dialog: NormalCenterDialog, view: View) {
        dialog.dismissDialog()
        activity.finish()
    }
}
