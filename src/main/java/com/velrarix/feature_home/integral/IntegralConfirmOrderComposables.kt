/*
 * Two BoxScope composable lambdas draw the payment-method labels for the order confirmation
 * screen, one for WeChat Pay and one for Alipay. Both share one layout: a 32dp square icon, then a
 * label 10dp to its right, vertically centred. Only the drawable and the text differ.
 */
@file:Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming")

package com.velrarix.feature_home.integral

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.velrarix.core_common.compose.HelmetImageSquare
import com.velrarix.core_common.compose.HelmetTextContent
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_home.R

object IntegralConfirmOrderComposables {

    /**
     * The BoxScope receiver lets a caller invoke this inside a Box, but the lambda itself uses no
     * scope alignment.
     */
    internal val weChatPayOption: @Composable BoxScope.() -> Unit =
        {
            Row(verticalAlignment = Alignment.CenterVertically) {
                HelmetImageSquare(
                    ResourceUtils.getPainter(R.drawable.order_ic_pay_weixin),
                    32.dp,
                )
                HelmetTextContent(
                    "微信支付",
                    modifier = Modifier.padding(start = 10.dp),
                )
            }
        }

    /**
     * This mirrors weChatPayOption, so any change to the icon size or spacing must be made in both
     * to keep the options aligned.
     */
    internal val aliPayOption: @Composable BoxScope.() -> Unit =
        {
            Row(verticalAlignment = Alignment.CenterVertically) {
                HelmetImageSquare(
                    ResourceUtils.getPainter(R.drawable.order_ic_pay_alipay),
                    32.dp,
                )
                HelmetTextContent(
                    "支付宝支付",
                    modifier = Modifier.padding(start = 10.dp),
                )
            }
        }
}
