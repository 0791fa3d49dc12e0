/*
 * Renders the refund progress screen for one after-sale. The activity reads the id in
 * onCreateBefore and hands loading to AfterSaleDtlLoader in initData. InitScreen then redraws from
 * the view model's uiState for the detail and mShowScheduleList for the visible records.
 * refundCompose adds the payment card, and the cancel button goes through a confirm dialog to
 * CancelAfterSaleAction. The view model's finish LiveData closes the screen.
 */
package com.velrarix.feature_home.order

import android.view.View
import androidx.activity.viewModels
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import com.example.common_tools.dialog.NormalCenterDialog
import com.velrarix.core_common.compose.HelmetActionBar
import com.velrarix.core_common.compose.HelmetBottomButton
import com.velrarix.core_common.manager.DialogManager
import com.velrarix.feature_home.order.viewModel.AfterSaleViewModel
import dagger.hilt.android.AndroidEntryPoint
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.velrarix.core_common.compose.HelmetColumnCard
import com.velrarix.core_common.compose.HelmetTextAffiliated
import com.velrarix.core_common.compose.HelmetTextContent
import com.velrarix.core_common.utils.TimeUtils
import com.velrarix.feature_home.order.model.AfterSaleDtlData

@Composable
internal fun refundCompose(data: AfterSaleDtlData) {
    // Nothing is drawn while paymentDate is null, so the refund detail card appears only once a
    // payment date is known.
    data.paymentDate?.let {
        HelmetColumnCard(modifier = Modifier
            .padding(vertical = 10.dp)
            .fillMaxWidth(), contentPadding = PaddingValues(14.dp)) {
            HelmetTextContent(text = "退款明细", fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
            Row(modifier = Modifier.padding(top = 10.dp), verticalAlignment = Alignment.CenterVertically) {
                // The payment method is shown exactly as it arrives.
                HelmetTextAffiliated(text = data.paymentMethodName, fontSize = 12.sp)
                HelmetTextContent(text = "￥${data.amount} (${TimeUtils.getDateToString2(data.paymentDate)}前到账)", modifier = Modifier.padding(start = 12.dp), fontSize = 12.sp)
            }
        }
    }
}

/**
 * 订单退款进度: the after-sale named by the "afterSaleId" extra, its records (folded to two) and
 * refund detail; a cancelable one can be withdrawn.
 */
@AndroidEntryPoint
class OrderRefundScheduleActivity : Hilt_OrderRefundScheduleActivity() {
    /**
     * Held as the Lazy itself so AfterSaleDtlLoader and CancelAfterSaleAction receive the same
     * delegate that backs viewModel.
     */
    private val viewModelLazy = viewModels<AfterSaleViewModel>()
    val viewModel: AfterSaleViewModel by viewModelLazy

    var afterSaleId: Int = 0

    override fun initTitle(): String = "退款进度"

    override fun onCreateBefore() {
        // Falls back to 0 when the intent carries no afterSaleId extra.
        afterSaleId = intent.getIntExtra("afterSaleId", 0)
        // Only a true value closes the activity; false is ignored.
        viewModel.finish.observe(this) { if (it) finish() }
    }

    override fun initData() {
        AfterSaleDtlLoader(this, viewModelLazy).load()
    }

    @Composable
    override fun InitScreen() {
        val uiState = viewModel.uiState.collectAsState()
        val records = viewModel.mShowScheduleList.observeAsState()
        // Leaves the composable empty until the detail has loaded, so records and buttons never
        // render without it.
        val dtl = uiState.value.afterSaleDtl ?: return
        Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = 14.dp)) {
            HelmetColumnCard(modifier = Modifier.padding(top = 10.dp).fillMaxWidth(), contentPadding = PaddingValues(14.dp)) {
                HelmetTextContent(text = "退款进度", fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
                records.value?.forEach {
                    Row(modifier = Modifier.padding(top = 10.dp), verticalAlignment = Alignment.CenterVertically) {
                        HelmetTextContent(text = it.status, fontSize = 12.sp)
                        HelmetTextAffiliated(text = TimeUtils.formatDefault(it.createDate), modifier = Modifier.padding(start = 12.dp))
                    }
                }
                // The toggle depends on the full record count, not the visible list, so with two
                // or fewer records no toggle appears.
                if (dtl.afterSaleRecords.size > 2) {
                    // Folded is inferred from the visible list holding exactly two rows. For
                    // example, with 5 records and 2 shown, the label reads 展开 and a click calls
                    // onClickFold(false). With all 5 shown, the label reads 收起 and a click calls
                    // onClickFold(true).
                    val folded = records.value?.size == 2
                    HelmetTextAffiliated(
                        text = if (folded) "展开" else "收起",
                        modifier = Modifier.padding(top = 10.dp).clickable { viewModel.onClickFold(!folded) }
                    )
                }
            }
            refundCompose(dtl)
            // The cancel button appears only when buttonStatus equals "cancelable" exactly.
            if (dtl.buttonStatus == "cancelable") {
                HelmetBottomButton(text = "取消退款", modifier = Modifier.fillMaxWidth().padding(vertical = 10.dp)) {
                    // Nothing is canceled on tap; only agreeing in the dialog runs
                    // CancelAfterSaleAction, which gets the same view model lazy.
                    DialogManager.showNormalDialog(this@OrderRefundScheduleActivity, "确认取消本次退款申请?", "", agreeClick = CancelAfterSaleAction(this@OrderRefundScheduleActivity, viewModelLazy))
                }
            }
        }
    }
}
