/*
 * Supplies text fragments for the address edit screen: a red delete label and a two-line
 * default-address label. Each lambda has a layout-scope receiver, ColumnScope or BoxScope, so it
 * can only be invoked inside that scope, though neither body uses any scope member.
 */
package com.velrarix.feature_home.shippingAddress

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.velrarix.core_common.compose.HelmetTextAffiliated
import com.velrarix.core_common.compose.HelmetTextTitleContent

import unnamed.HelmetTheme

object ShippingEditComposables {

    internal val deleteAddressText: @Composable ColumnScope.() -> Unit =
        { Text(text = "删除地址", color = HelmetTheme.colors.textRed, fontSize = 14.sp) }

    /**
     * The top-start column stacks the title above a hint offset 8 dp down, and the enclosing Box
     * decides where the whole block sits.
     */
    internal val defaultAddressLabel: @Composable (BoxScope.() -> Unit) =
        {
            Column (verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start){
                HelmetTextTitleContent(text = "设置默认地址")
                HelmetTextAffiliated(
                    text = "提醒：下单会优先选择使用该地址",
                    modifier = Modifier.padding(top = 8.dp)
                )
            }
        }
}
