/*
 * Builds the scrolling body of the pre-sale order confirmation screen as a composable object that
 * takes the caller's padding. Reading addressData and invoiceName through their State values
 * inside invoke makes the body recompose when either changes. The fixed PreSellCalculateData
 * supplies the freight, product, payment and phone details. Every section below the address card
 * is drawn by a composable on the activity.
 */
package com.velrarix.feature_home.presell

import com.velrarix.feature_home.order.AddressItemCompose
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.velrarix.core_common.compose.ImageTextCompose
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_home.R
import com.velrarix.feature_home.order.AddressItemCompose
import com.velrarix.feature_home.presell.model.PreSellCalculateData
import com.velrarix.feature_home.shippingAddress.model.ShippingAddressData

import unnamed.HelmetTheme

/**
 * The data field is a fixed val, so new calculation results need a new instance, while address and
 * invoice name can change through their State holders.
 */
class PreSellInitScreenContent(
    private val activity: PreSellConfirmOrderActivity,
    private val data: PreSellCalculateData,
    private val addressData: State<ShippingAddressData>,
    private val invoiceName: State<String>
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(padding: PaddingValues) {
        // The padding is applied before verticalScroll, so the caller's insets stay fixed instead
        // of scrolling with the content.
        Column(
            Modifier
                .padding(padding)
                .verticalScroll(rememberScrollState())
        ) {
            Column(
                Modifier
                    .padding(14.dp, 14.dp, 14.dp, 0.dp)
                    .background(HelmetTheme.colors.bgCard, HelmetTheme.shapes.bgCard)
            ) {
                AddressItemCompose(activity, addressData.value)
                Row(
                    Modifier.fillMaxWidth().padding(10.dp, 0.dp, 14.dp, 14.dp),
                    Arrangement.SpaceBetween,
                    Alignment.Top
                ) {
                    ImageTextCompose(
                        ResourceUtils.getPainter(R.drawable.integral_ic_order_delivery),
                        "配送方式",
                        fontSize = 12.sp,
                        textColor = HelmetTheme.colors.textAffiliated,
                    )
                    // Freight is compared as text: only the exact string "0" picks the first
                    // label, so a value such as "0.00" or an empty string falls to the second
                    // branch and appears after the currency sign.
                    Text(
                        if (data.freight == "0") "快递 免运费" else "快递 运费￥${data.freight}",
                        color = HelmetTheme.colors.textContent,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                }
            }
            // Each following section sits 10dp below the previous block and keeps the same 14dp
            // side margins as the address card.
            activity.ProductCompose(data, Modifier.padding(14.dp, 10.dp, 14.dp, 0.dp))

            activity.PayInstructionsCompose(data, Modifier.padding(14.dp, 10.dp, 14.dp, 0.dp))

            // The invoice name is read from State here, so a changed name recomposes this section,
            // while the phone comes from the fixed data.
            activity.UserInfoCompose(
                invoiceName.value,
                data.noticePhone,
                Modifier.padding(14.dp, 10.dp, 14.dp, 0.dp)
            )

            Spacer(modifier = Modifier.height(20.dp))
        }
    }
}
