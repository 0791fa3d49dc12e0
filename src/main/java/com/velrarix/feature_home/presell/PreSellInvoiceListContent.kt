/*
 * Adds the invoice-selection section to a lazy list. The section holds a title, two invoice-type
 * buttons, a notice, an optional ordinary-invoice form and the invoice-content block. Button
 * states and whether the form is shown come from the uiState captured at construction. Clicks are
 * forwarded to activity.viewModel, which changes both the invoice type and the title type.
 */
package com.velrarix.feature_home.presell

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

class PreSellInvoiceListContent(private val uiState: ConfirmOrderUiState, private val activity: PreSellConfirmOrderActivity) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        // All the controls go into one item, so the whole section is laid out as a single list
        // entry rather than one entry per row.
        lazyListScope.item() {
            HelmetTextTitleContent(
                text = "发票类型",
                modifier = Modifier.padding(top = 10.dp),
                fontSize = 13.sp
            )

            Row(verticalAlignment = Alignment.Top) {
                // Picking a type also sets the title type to the same code, 1 or 2. Each button is
                // checked only while invoiceType equals its own code.
                HelmetCheckButton(
                    text = "普通发票",

                    isCheck = uiState.invoice.invoiceType == 1,
                    onClick = {
                        activity.viewModel.onClickInvoiceType(1)
                        activity.viewModel.onClickInvoiceTitleType(1)
                    },
                    enabled = !uiState.noInvoice
                )
                HelmetCheckButton(
                    text = "增值税专用发票",
                    modifier = Modifier.padding(start = 10.dp),
                    isCheck = uiState.invoice.invoiceType == 2,
                    onClick = {
                        activity.viewModel.onClickInvoiceType(2)
                        activity.viewModel.onClickInvoiceTitleType(2)
                    },
                    enabled = !uiState.noInvoice
                )
            }

            HelmetTextAffiliated(
                text = "*我司依法开具发票，请您按照税法规定适用发票",
                fontSize = 12.sp
            )
            // When noInvoice is set, both type buttons above are disabled and this form is hidden.
            // The content block below is still drawn.
            if (!uiState.noInvoice) {
                GapVertical(modifier = Modifier.padding(top = 8.dp))
                activity.OrdinaryInvoiceCompose(state = uiState)
            }

            GapVertical()
            // This block receives the view model as well as the state, while the form above
            // receives only the state.
            activity.InvoiceContentCompose(state = uiState, model = activity.viewModel)
        }
    }
}
