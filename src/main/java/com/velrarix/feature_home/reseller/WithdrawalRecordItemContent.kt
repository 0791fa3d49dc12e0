/*
 * Builds the right-hand slot for a withdrawal record row: the amount with a minus sign, and the
 * status text below it, both aligned to the end. The status text comes from
 * ResellerListActivity.getWithdrawTypeReSult, so the caller must pass that activity.
 */
package com.velrarix.feature_home.reseller

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.velrarix.core_common.compose.HelmetTextContent
import com.velrarix.feature_home.reseller.model.WithdrawData

import unnamed.HelmetTheme

/**
 * Returns a composable lambda instead of emitting UI directly, so the caller can pass it as a
 * BoxScope slot. The item and activity are captured when the lambda is built.
 */
fun withdrawalRecordItemContent(
    item: WithdrawData,
    activity: ResellerListActivity
): @Composable BoxScope.() -> Unit =
    {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End
        ) {
            HelmetTextContent(
                text = "-${item.price}",
                modifier = Modifier,
                fontSize = 16.sp,
                color = HelmetTheme.colors.textPrice,
                fontWeight = FontWeight.SemiBold
            )
            // Maps the item's withdrawalStatus to its label through the activity.
            Text(
                text = activity.getWithdrawTypeReSult(item.withdrawalStatus), fontSize = 14.sp,
                color = HelmetTheme.colors.textAffiliated
            )
        }
    }
