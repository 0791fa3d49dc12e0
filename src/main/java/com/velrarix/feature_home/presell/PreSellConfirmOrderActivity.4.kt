package com.velrarix.feature_home.presell

import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velrarix.core_common.compose.GapVertical
import com.velrarix.core_common.compose.HelmetCheckButton
import com.velrarix.core_common.compose.HelmetEditCompose
import com.velrarix.core_common.compose.HelmetTextTitleContent
import com.velrarix.feature_home.order.viewModel.ConfirmOrderUiState
import com.velrarix.feature_home.order.viewModel.ConfirmOrderViewModel
import dagger.hilt.android.AndroidEntryPoint
import unnamed.HelmetTheme

@AndroidEntryPoint
class PreSellConfirmOrderActivity : ComponentActivity() {

    companion object

    val viewModel: ConfirmOrderViewModel by viewModels()

    @Composable
    fun OrdinaryInvoiceCompose(state: ConfirmOrderUiState) {
        // Only an invoiceType of 1 gets the first header; every other value, including unknown
        // ones, falls to the second.
        val invoiceHeader = if (state.invoice.invoiceType == 1) "发票抬头" else "增票资质"
        HelmetTextTitleContent(invoiceHeader, modifier = Modifier.padding(top = 10.dp), fontWeight = FontWeight.SemiBold, fontSize = 13.sp)
        // The personal/unit toggle appears only for invoiceType 1, but the title fields below
        // still follow invoiceTitle for any type.
        if (state.invoice.invoiceType == 1) {
            Row(verticalAlignment = Alignment.Top) {
                // The check state comes from the UI state, so a tap shows only after the ViewModel
                // updates invoiceTitle.
                HelmetCheckButton("个人", element = state.invoice.invoiceTitle == 1, onSelectListener = {
                    viewModel.onClickInvoiceTitleType(1)
                })
                HelmetCheckButton("单位", element = state.invoice.invoiceTitle == 2, modifier = Modifier.padding(start = 10.dp), onSelectListener = {
                    viewModel.onClickInvoiceTitleType(2)
                })
            }
        }
        // observeAsState yields null until titleLiveData first emits, hence the empty-string
        // fallback below.
        val mTitle by viewModel.titleLiveData.observeAsState()
        // An invoiceTitle other than 1 or 2 shows no title field.
        when (state.invoice.invoiceTitle) {
            1 -> {
                Row(Modifier.fillMaxWidth().padding(vertical = 10.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text("个人名称* 　　", color = HelmetTheme.colors.textHint, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
                    HelmetEditCompose(mTitle ?: "", onValueChange = {
                        viewModel.onTitleChange(it)
                    }, modifier = Modifier.padding(horizontal = 10.dp), textStyle = LocalTextStyle.current.copy(fontSize = 14.sp), placeholder = {})
                }
            }
            2 -> unitInvoiceCompose()
        }
        GapVertical()
        // 接收电子消息
        receiveElectricCompose()
    }
}
