package com.velrarix.feature_home.presell

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velrarix.core_common.compose.HelmetCheckButton
import com.velrarix.core_common.compose.HelmetTextAffiliated
import com.velrarix.core_common.compose.HelmetTextTitleContent
import com.velrarix.feature_home.order.viewModel.ConfirmOrderUiState
import com.velrarix.feature_home.order.viewModel.ConfirmOrderViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PreSellConfirmOrderActivity : BaseComposeActivity() {

    // Lays out the invoice section: its title, its affiliated notes and the
    // choice between no invoice and invoice details.
    @Composable
    fun InvoiceContentCompose(state: ConfirmOrderUiState, model: ConfirmOrderViewModel, modifier: Modifier = Modifier) {
        // Only this first row takes the caller's modifier. The later row and note get fresh ones,
        // and with no wrapping column all three land in the caller's layout.
        Row(
            modifier
                .padding(top = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            HelmetTextTitleContent("发票内容", fontSize = 12.sp)
            HelmetTextAffiliated(
                text = "发票内容选项已根据税法调整，具体请以展示为准",
                modifier = Modifier
                    .padding(start = 10.dp),
                fontSize = 12.sp
            )
        }
        // Both buttons read the one flag state.noInvoice, so exactly one is always checked. Clicks
        // only ask the model to change it, and the marks move only when a new state comes in.
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            HelmetCheckButton(
                text = "不开发票",
                enabled = true,
                isChecked = state.noInvoice,
                onClick = { model.updateInvoiceState(true) }
            )
            HelmetCheckButton(
                text = "商品明细",
                enabled = true,
                isChecked = !state.noInvoice,
                modifier = Modifier.padding(start = 10.dp),
                onClick = { model.updateInvoiceState(false) }
            )
        }
        // This bottom padding closes the section, matching the first row's top padding.
        HelmetTextAffiliated(
            text = "发票内容将显示详细商品名称与价格信息，发票金额为实际支付金额，不含虚拟资产、优惠的扣减金额",
            modifier = Modifier
                .padding(bottom = 10.dp),
            fontSize = 12.sp
        )
    }

}
