package com.velrarix.feature_home.order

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
    // With no paymentDate nothing is drawn, so the refund detail card only appears once a payment
    // date exists.
    data.paymentDate?.let {
        HelmetColumnCard(modifier = Modifier
            .padding(vertical = 10.dp)
            .fillMaxWidth(), contentPadding = PaddingValues(14.dp)) {
            HelmetTextContent(text = "退款明细", fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
            Row(modifier = Modifier.padding(top = 10.dp), verticalAlignment = Alignment.CenterVertically) {
                // payType is shown exactly as it arrives.
                HelmetTextAffiliated(text = data.payType, fontSize = 12.sp)
                // The date is formatted by TimeUtils.getDateToString2; with amount 99.00 the text
                // reads "￥99.00 (<date>前到账)".
                HelmetTextContent(text = "￥${data.amount} (${TimeUtils.getDateToString2(data.paymentDate)}前到账)", modifier = Modifier.padding(start = 12.dp), fontSize = 12.sp)
            }
        }
    }
}
