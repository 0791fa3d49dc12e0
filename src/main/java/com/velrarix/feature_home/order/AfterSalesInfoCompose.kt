/*
 * Renders an after-sales request form inside the caller's Column: type and cause rows, a refund
 * amount when the type is "退款退货", a description field capped at 45 characters, and a
 * receiving-address block when the type is "换货". The caller owns the form's state as MutableState
 * holders and an AfterSaleUiState, and these are read during composition, so assigning a new
 * afterSalesType.value recomposes the form and swaps its conditional sections. Clicks are passed
 * back out through onClickType, onClickCause and activity.selectAdrsLd. Of the holders, only
 * description is written here.
 */
package com.velrarix.feature_home.order

import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.velrarix.core_common.compose.GapVertical
import com.velrarix.core_common.compose.HelmetEditCompose
import com.velrarix.core_common.compose.HelmetItemText
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_home.order.viewModel.AfterSaleUiState
import com.velrarix.feature_home.shippingAddress.model.ShippingAddressData

import kotlin.jvm.internal.Ref

import unnamed.HelmetTheme

/**
 * As a ColumnScope extension, it emits its rows straight into the caller's Column. Nothing here
 * sets the type or the cause, so the values shown only change when the caller updates them.
 */
@Composable
internal fun ColumnScope.AfterSalesInfoCompose(
    afterSalesType: MutableState<String>,
    onClickType: () -> Unit,
    afterSalesCause: MutableState<String>,
    onClickCause: () -> Unit,
    uiState: AfterSaleUiState,
    orderItemId: Ref.ObjectRef<Int>,
    activity: OrderApplyAfterSalesActivity,
    description: MutableState<String>,
    ads: ShippingAddressData?,
) {
    // Reading afterSalesType.value here subscribes this composable to it, so the row text updates
    // as soon as the caller assigns a new type.
    HelmetItemText(text = "售后类型", content = afterSalesType.value, showEndIcon = true, onClick = {
        onClickType()
    }, paddingValues = PaddingValues(horizontal = 10.dp, vertical = 14.dp), contentFontWeight = FontWeight.SemiBold)

    GapVertical()
    HelmetItemText(text = "售后原因", content = afterSalesCause.value, showEndIcon = true, onClick = {
        onClickCause()
    }, paddingValues = PaddingValues(horizontal = 10.dp, vertical = 14.dp), contentFontWeight = FontWeight.SemiBold)
    GapVertical()

    // The check is an exact string match, so whatever onClickType stores must equal this literal
    // for the refund section to appear.
    if (afterSalesType.value == "退款退货") {
        // With Unit as the key, the effect runs once each time this branch enters composition.
        // Switching the type away and back re-enters the branch and runs it again, but a later
        // change to orderItemId.element alone does not.
        LaunchedEffect(key1 = Unit, block = {
            with(activity) {
                refreshMoneyTxt(orderItemId.element)
            }
        })
        // The refund row is left out entirely while returnAmount is null. For example, a
        // returnAmount of 12.5 renders as "￥12.5".
        uiState.returnAmount?.apply {
            HelmetItemText(
                text = "退款金额",
                content = "￥$this",
                showEndIcon = false,
                paddingValues = PaddingValues(horizontal = 10.dp, vertical = 14.dp),
            )
        }
    }
    //问题描述
    HelmetItemText(
        text = "问题描述",
        content = description.value.length.toString() + "/${45}",
        showEndIcon = false,
        paddingValues = PaddingValues(start = 10.dp, end = 10.dp, top = 14.dp, bottom = 0.dp),
        contentFontWeight = FontWeight.SemiBold,
    )
    //描述输入框
    HelmetEditCompose(
        value = description.value,
        onValueChange = {
            val s = setLimitText(it, 45)
            if (s == it) {
                // The new text is stored only when setLimitText(it, 45) equals the new text.
                // Otherwise a toast is shown and the description stays unchanged.
                description.value = it
            } else {
                U.msgH.toastSHOW(activity, "您输入的描述超过限制")
            }
        },
        modifier = Modifier
            .padding(start = 10.dp, end = 10.dp, top = 12.dp)
            .defaultMinSize(minWidth = 0.dp, minHeight = 40.dp)
            .fillMaxWidth(),
        trailingIcon = {},
        maxLength = 45,
    )
    GapVertical()
    //换货
    if (afterSalesType.value == "换货") {
        /**
         * 换货信息 ：收货地址
         */
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 10.dp, end = 10.dp, top = 14.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = "收货地址",
                color = HelmetTheme.colors.textContent,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
            )
            // Because clickable comes before padding, the tap area also covers the 10dp start
            // padding.
            Column(
                modifier = Modifier
                    .clickable { activity.selectAdrsLd() }
                    .padding(start = 10.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {

                    // With no address, the name, phone and address texts are empty, but the column
                    // can still be tapped to choose one.
                    Text(text = ads?.consignee ?: "", color = HelmetTheme.colors.textAffiliated,
                        fontSize = 14.sp)
                    // A weight with fill=false lets a long phone number shrink to the space that
                    // is left, so the arrow image is not pushed out of the row.
                    Text(
                        text = ads?.phone ?: "",
                        modifier = Modifier
                            .padding(start = 10.dp)
                            .weight(1f, false),
                        color = HelmetTheme.colors.textAffiliated,
                        fontSize = 14.sp
                    )
                    Image(
                        painter = ResourceUtils.getPainter(com.velrarix.core_common.R.drawable.arrow_right_more),
                        contentDescription = ""
                    )
                }
                Text(
                    text = (ads?.let {
                        // The area name and the street address are joined directly, with no
                        // separator.
                        it.areaName + it.address
                    } ?: ""),
                    modifier = Modifier
                        .padding(top = 5.dp),
                    color = HelmetTheme.colors.textAffiliated,
                    fontSize = 14.sp
                )

            }
        }

    }
}
