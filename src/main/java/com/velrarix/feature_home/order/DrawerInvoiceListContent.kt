/*
 * Builds the invoice drawer's list body as one lazy-list item. The item holds a type selector with
 * two check buttons, a legal note, the invoice form while invoicing is on, and the invoice-content
 * section. Every value comes from the uiState passed in, so the drawer shows new values only when
 * it is built again with a newer state. The click actions and the form composables come from the
 * activity.
 */
package com.velrarix.feature_home.order

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.velrarix.core_common.compose.GapVertical
import com.velrarix.core_common.compose.HelmetCheckButton
import com.velrarix.core_common.compose.HelmetTextAffiliated
import com.velrarix.core_common.compose.HelmetTextTitleContent
import com.velrarix.feature_home.order.viewModel.ConfirmOrderUiState

internal class DrawerInvoiceListContent(
    private val uiState: ConfirmOrderUiState,
    private val activity: ConfirmOrderActivity
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        // Every row sits in a single item, so the lazy list lays out and scrolls the whole body as
        // one block.
        lazyColumn.item {
            HelmetTextTitleContent(
                text = "发票类型",
                modifier = Modifier.padding(top = 10.dp),
                fontSize = 13.sp
            )
            // Both buttons are disabled while uiState.noInvoice is true. The checked button is the
            // one whose number matches invoice.invoiceType, so with type 0 or any value other than
            // 1 and 2, neither button is checked.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // 普通发票
                HelmetCheckButton(
                    text = "普通发票",
                    enabled = !uiState.noInvoice,
                    isCheck = uiState.invoice.invoiceType == 1,
                    onClick = DrawerInvoiceSelectTypeOne(activity)
                )
                // 增值税专用发票
                HelmetCheckButton(
                    modifier = Modifier.padding(start = 10.dp),
                    text = "增值税专用发票",
                    enabled = !uiState.noInvoice,
                    isCheck = uiState.invoice.invoiceType == 2,
                    onClick = DrawerInvoiceSelectTypeTwo(activity)
                )
            }

            // 文本解释
            HelmetTextAffiliated(
                text = "*我司依法开具发票，请您按照税法规定适用发票",
                fontSize = 12.sp
            )

            // 发票表单部分内容
            if (!uiState.noInvoice) {
                // 间隔
                GapVertical(modifier = Modifier.padding(top = 8.dp))
                // The form is left out entirely while noInvoice is set, but the invoice-content
                // section below is always shown.
                activity.OrdinaryInvoiceCompose(
                    uiState = uiState,
                )
            }

            // 间隔
            GapVertical()

            // 发票内容
            activity.InvoiceContentCompose(
                uiState = uiState,
                viewModel = activity.viewModel
            )
        }
    }
}
