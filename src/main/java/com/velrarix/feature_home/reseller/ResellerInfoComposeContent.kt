/*
 * Renders the body of the reseller info card into a caller-supplied Column: a header row whose
 * action opens the order preview screen, then a row with the withdrawable amount and pending
 * commission on the left and a withdraw button on the right. The host activity serves both as the
 * navigation context and as the formatter for the pending commission.
 */
package com.velrarix.feature_home.reseller

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.velrarix.core_common.compose.HelmetItemText
import com.velrarix.core_common.compose.HelmetRectButton
import com.velrarix.core_common.compose.HelmetTextContent
import com.velrarix.feature_home.reseller.model.UserDistributionInfoData

import unnamed.HelmetTheme

// Card content of the reseller info: withdrawable amount, pending commission and the withdraw button.
internal class ResellerInfoComposeContent(
    private val resellerInfo: UserDistributionInfoData,
    private val activity: MyResellerActivity
) {
    /**
     * Declared as an operator so an instance can be called like a function inside a Column.
     */
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // The header's click handler uses the reseller activity as the context for opening
        // PreviewOrderActivity.
        HelmetItemText("可提现金额（元）", "明细", textColor = HelmetTheme.colors.textHint, textWeight = FontWeight.SemiBold, onClick = {
            PreviewOrderActivity.navigateToThis(activity)
        })
        // SpaceBetween pins the amount column to the start and the button to the end.
        Row(Modifier.padding(top = 42.dp).fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween ,verticalAlignment = Alignment.CenterVertically) {
            Column(
                modifier = Modifier ,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // A null currentPrice falls back to "0.00"; any non-null value is shown exactly as
                // received.
                HelmetTextContent(
                    resellerInfo.currentPrice ?: "0.00",
                    fontSize = 26.sp,
                )

                // Only pendingPrice is passed through the activity's getTwoNumAfterDot before
                // being joined between the label and the unit suffix.
                HelmetTextContent(
                    "待结算佣金"+activity.getTwoNumAfterDot(resellerInfo.pendingPrice) +"元",
                    modifier = Modifier.padding(top = 16.dp)
                )
            }
            HelmetRectButton("提现") {
            }
        }
    }
}
