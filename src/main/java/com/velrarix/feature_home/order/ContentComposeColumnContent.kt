/*
 * Renders a basic-information block for an after-sale detail inside a caller's Column: a semibold
 * heading, then one row pairing a label with the contact phone and another with the order number.
 * Content is an extension on ColumnScope, so it can only be called from within a Column's content
 * lambda, which stacks the heading and rows vertically.
 */
package com.velrarix.feature_home.order

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.velrarix.core_common.compose.HelmetTextAffiliated
import com.velrarix.core_common.compose.HelmetTextContent
import com.velrarix.feature_home.order.model.AfterSaleDtlData

internal class ContentComposeColumnContent( private val afterSaleDtl: AfterSaleDtlData ) {
    @Composable
    fun ColumnScope.Content() {
        HelmetTextContent("基本信息", fontSize = 12.sp, fontWeight = FontWeight.SemiBold)

        // Each row sits 10dp below the element above it and keeps the label and value on one
        // vertically centred line, starting from the left edge.
        Row(
            modifier = Modifier.padding(top = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            HelmetTextAffiliated("联系方式：", fontSize = 12.sp)
            // The value starts 12dp after its label.
            HelmetTextContent(
                afterSaleDtl.contactPhone,
                Modifier.padding(start = 12.dp),
                fontSize = 12.sp
            )
        }

        Row(
            modifier = Modifier.padding(top = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            HelmetTextAffiliated("订单编号：", fontSize = 12.sp)
            // Same layout as the phone row; only the label text and the bound field differ.
            HelmetTextContent(
                text = afterSaleDtl.orderSn,
                modifier = Modifier.padding(start = 12.dp),
                fontSize = 12.sp
            )
        }
    }
}
