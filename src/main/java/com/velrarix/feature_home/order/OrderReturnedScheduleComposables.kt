/*
 * Draws a fixed "basic information" block for a returned-order screen: a 12 sp heading, then two
 * label/value rows for the contact details and the order number. Each row sits 10 dp below the
 * element above it and centres its label and value vertically, with the value inset 12 dp.
 */
package com.velrarix.feature_home.order

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.velrarix.core_common.compose.HelmetTextAffiliated
import com.velrarix.core_common.compose.HelmetTextContent

internal object OrderReturnedScheduleComposables {
    /**
     * This is a ColumnScope extension, so it must be invoked inside a Column. That Column stacks
     * the heading and both Rows vertically.
     */
    internal val basicInfoContent: @Composable ColumnScope.() -> Unit = {
        HelmetTextContent("基本信息",
            fontSize = 12.sp)
        Row(modifier = (Modifier)
            .padding(top = 10.dp),
            verticalAlignment = Alignment.CenterVertically) {
            HelmetTextAffiliated(text = "联系方式：",
                fontSize = 12.sp)
            // The masked phone is part of the literal itself; no formatting or masking happens
            // here.
            HelmetTextContent(text = "138****0000",
                modifier = Modifier.padding(start = 12.dp),
                fontSize = 12.sp)
        }
        Row(modifier = (Modifier)
            .padding(top = 10.dp),
            verticalAlignment = Alignment.CenterVertically) {
            HelmetTextAffiliated(text = "订单编号：",
                fontSize = 12.sp)
            HelmetTextContent(text = "247100267089",
                modifier = (Modifier)
                    .padding(start = 12.dp),
                fontSize = 12.sp)
        }
    }
}
