/*
 * Renders an order's summary inside a Column as a ColumnScope extension lambda: LeftImageBox shows
 * the cover image, and beside it a column lists the order number and the invoiced amount, both
 * taken from one ApplyInvoiceData.
 */
package com.velrarix.feature_home.order

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velrarix.core_common.compose.HelmetTextContent
import com.velrarix.feature_home.order.compositions.LeftImageBox
import com.velrarix.feature_home.order.model.ApplyInvoiceData
import com.velrarix.feature_home.product.compositions.TextPrice
import unnamed.HelmetTheme

internal class OrderInfoCardContent(private val applyInvoiceData: ApplyInvoiceData):@Composable ColumnScope.()->Unit{
    @Composable
    override fun invoke(columnScope: ColumnScope) {
        // The trailing lambda is the content shown next to coverImg; with(applyInvoiceData) lets
        // sn and amount be read unqualified.
        LeftImageBox(applyInvoiceData.coverImg) {
            with(applyInvoiceData){
                Column(modifier = Modifier.padding(start = 10.dp),verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start){
                    // The label reads as the order number, with sn appended directly.
                    HelmetTextContent(text = "订单编号："+sn, fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
                    Row(modifier = Modifier.padding(top = 8.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically){
                        HelmetTextContent(text = "开票金额：",fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
                        // The amount goes through TextPrice rather than plain text, in the theme's
                        // content colour, beside the invoice amount label.
                        TextPrice(amount = amount, color = HelmetTheme.colors.textContent)
                    }
                }
            }

        }
    }
}
