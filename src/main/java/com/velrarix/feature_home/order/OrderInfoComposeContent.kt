/*
 * Draws one order line inside a column: the product image with the name, specification and
 * quantity beside it, then a right-aligned row with the price. The class is itself a composable
 * ColumnScope extension function, so an instance can be passed wherever column content is
 * expected. Its mutable properties are plain fields, read each time the content is composed.
 */
package com.velrarix.feature_home.order

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.velrarix.core_common.compose.HelmetItemText
import com.velrarix.core_common.compose.HelmetTextNameValue
import com.velrarix.feature_home.order.compositions.LeftImageBox
import com.velrarix.feature_home.product.compositions.HelmetTextProductTitle

import unnamed.HelmetTheme

/**
 * 订单的信息
 */
internal class OrderInfoComposeContent(
    var img: String,
    var name: String,
    var specification: String,
    var quantity: Int,
    var price: Double
) : @Composable ColumnScope.() -> Unit {
    /**
     * The ColumnScope receiver arrives as the scope parameter and is not used here; the children
     * go straight into the caller's column.
     */
    @Composable
    override fun invoke(scope: ColumnScope) {
        LeftImageBox(
            img = img
        ) {
            Column(
                modifier = Modifier.padding(start = 6.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                HelmetTextProductTitle(
                    text = name,
                    fontSize = 13.sp
                )
                // Quantity is shown on the right with an x prefix, so a quantity of 3 reads x3.
                HelmetItemText(
                    leftText = specification,
                    rightText = "x${quantity}",
                    leTextColor = HelmetTheme.colors.textAffiliated,
                    rTextColor = HelmetTheme.colors.textAffiliated,
                    leFontSize = 12.sp,
                    rFontSize = 12.sp
                )
            }
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            // The Double is put into the text as is, so 12.5 shows as ￥12.5 and 12.0 as ￥12.0,
            // with no fixed number of decimals.
            HelmetTextNameValue(
                name = "商品金额：",
                value = "￥$price",
                valueColor = HelmetTheme.colors.textAffiliated
            )
        }
    }
}
