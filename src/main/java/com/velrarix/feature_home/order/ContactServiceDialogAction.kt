/*
 * Dialog callback that opens the Unicorn customer-service screen from the after-sales activity,
 * tags the session with a consult source, and then closes the dialog.
 */
package com.velrarix.feature_home.order

import android.view.View
import com.example.common_tools.dialog.NormalCenterDialog
import com.qiyukf.unicorn.api.ConsultSource
import com.qiyukf.unicorn.api.Unicorn

internal class ContactServiceDialogAction(private val activity: OrderAfterSalesActivity) : Function2<NormalCenterDialog, View, Unit> {
    override fun invoke(normalCenterDialog: NormalCenterDialog, view: View) {
        val source = ConsultSource("com.velrarix.feature_home.order.OrderAftersalesActivity", "退换/售后", "退换/售后")
        Unicorn.openServiceActivity(activity, "i黑密客服", source)
        // The dialog is dismissed only after the service screen has been launched.
        normalCenterDialog.dismissDialog()
    }
}
