package com.velrarix.feature_home.order

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.velrarix.core_common.compose.GapVertical
import com.velrarix.core_common.compose.HelmetColumnCard
import com.velrarix.core_common.compose.HelmetItemText
import com.velrarix.core_common.compose.HelmetPrimaryButton
import com.velrarix.core_common.compose.HelmetTextAffiliated
import com.velrarix.core_common.compose.HelmetTextContent
import com.velrarix.core_common.compose.HelmetTextNameBetweenValue
import com.velrarix.core_common.utils.TimeUtils
import com.velrarix.feature_home.order.compositions.LeftImageBox
import com.velrarix.feature_home.order.model.AfterSaleDtlData
import com.velrarix.feature_home.product.compositions.HelmetTextProductTitle

import unnamed.HelmetTheme

/**
 * The bar is end-aligned and only the button calls onClickCommit, not the rest of the row.
 */
@Composable
private fun BottomBar(modifier: Modifier = Modifier, btText: String, onClickCommit: () -> Unit) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(HelmetTheme.colors.bgCard, HelmetTheme.shapes.bgDrawerBottom)
            .padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        HelmetPrimaryButton(
            text = btText,
            modifier = Modifier.padding(end = 14.dp),
            textSize = 12.sp, onClick = onClickCommit
        )
    }
}

@Composable
private fun productCompose(afterSaleDtl: AfterSaleDtlData) {
    HelmetColumnCard(modifier = Modifier
        .padding(vertical = 10.dp)
        .fillMaxWidth(), contentPaddingValues = PaddingValues(14.dp)) {

        // Only an afterType of exactly "exchange" selects the exchange labels; any other value,
        // including null, shows the return labels.
        val titleText = if (afterSaleDtl.afterType == "exchange") "换货信息" else "退货信息"

        // Uses the same test as the title above so that the title and the reason label always
        // agree.
        val reasonText = if (afterSaleDtl.afterType == "exchange") "换货原因" else "退货原因"

        HelmetTextContent(text = titleText, fontSize = 14.sp, fontWeight = FontWeight.Bold)

        LeftImageBox(
            url = afterSaleDtl.productImage ?: "",
            modifier = Modifier.padding(top = 14.dp),
            iconWidth = 90.dp
        ) {

            Column(
                modifier = Modifier.padding(start = 6.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                HelmetTextProductTitle(
                    productName = afterSaleDtl.productName ?: "",
                    fontSize = 12.sp
                )

                // Specification values are joined with "-", so ["Red", "L"] shows as "Red-L" and
                // an empty list shows nothing.
                val desc = afterSaleDtl.specificationList.joinToString("-")
                HelmetItemText(
                    modifier = Modifier.padding(top = 8.dp),
                    headsetContent = desc,
                    labelTypeContent = "x${afterSaleDtl.quantity ?: ""}",
                    headsetColor = HelmetTheme.colors.textAffiliated,
                    labelTypeColor = HelmetTheme.colors.textAffiliated,
                    headsetFontSize = 12.sp,
                    labelTypeFontSize = 12.sp
                )

                Text(
                    "￥${afterSaleDtl.price ?: ""}",
                    modifier = Modifier.padding(top = 14.dp),
                    color = HelmetTheme.colors.textPrimary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold
                )

            }
        }

        HelmetTextNameBetweenValue(
            name = reasonText, afterSaleDtl.why ?: "", modifier = Modifier.padding(top = 14.dp)
        )

        HelmetTextNameBetweenValue(
            name = "订单号",
            value = afterSaleDtl.orderSn,
            modifier = Modifier.padding(top = 14.dp)
        )

        val timeText = TimeUtils.formatDefault(afterSaleDtl.createDate)

        HelmetTextNameBetweenValue(
            name = "申请时间", value = timeText, modifier = Modifier.padding(top = 14.dp)
        )
    }
}

@Composable
private fun addressCompose(afterSaleDtl: AfterSaleDtlData) {

    HelmetColumnCard(modifier = Modifier
        .padding(bottom = 10.dp)
        .fillMaxWidth(), contentPaddingValues = PaddingValues(14.dp)) {

        HelmetTextContent(text = "商家收货地址", fontSize = 14.sp, fontWeight = FontWeight.Bold)

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 14.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                afterSaleDtl.businessContact ?: "",
                color = HelmetTheme.colors.textAffiliated,
                fontSize = 12.sp
            )

            Text(
                afterSaleDtl.businessPhone ?: "",
                modifier = Modifier.padding(start = 10.dp),
                color = HelmetTheme.colors.textAffiliated,
                fontSize = 12.sp
            )
        }

        // Spaces are removed from the area only, and the area and address are joined with no
        // separator, so "Area 1" plus "Road 5" shows as "Area1Road 5".
        val addressStr = afterSaleDtl.businessArea?.replace(" ", "") + afterSaleDtl.businessAddress

        Text(
            addressStr,
            modifier = Modifier.padding(top = 10.dp),
            color = HelmetTheme.colors.textAffiliated,
            fontSize = 12.sp
        )

    }

}

/**
 * True only when both values are non-null and non-empty; a value of only spaces still passes.
 */
private fun checkInput(logisticsNo: String?, name: String?): Boolean {
    return !logisticsNo.isNullOrEmpty() && !name.isNullOrEmpty()
}

@Composable
private fun logisticsInfoCompose(afterSaleDtl: AfterSaleDtlData) {

    HelmetColumnCard(modifier = Modifier
        .padding(bottom = 10.dp)
        .fillMaxWidth(), contentPaddingValues = PaddingValues(10.dp)) {

        Row(
            modifier = Modifier
                .padding(bottom = 14.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {

            HelmetTextAffiliated(name = "填写物流单号",fontWeight = FontWeight.Medium)

            HelmetTextContent(
                text = afterSaleDtl.trackingNo ?: "",
                modifier = Modifier.padding(start = 14.dp),fontWeight = FontWeight.Medium
            )

        }

        GapVertical()

        Row(
            modifier = Modifier
                .padding(top = 10.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {

            HelmetTextAffiliated(name = "物流公司",fontWeight = FontWeight.Medium)

            HelmetTextContent(
                text = afterSaleDtl.deliveryCorp ?: "",
                modifier = Modifier.padding(start = 14.dp),fontWeight = FontWeight.Medium
            )

        }

    }

}
