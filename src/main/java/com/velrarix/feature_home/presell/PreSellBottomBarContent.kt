/*
 * Wraps the activity's OrderBottomBar as a composable function object, passing it only the deposit
 * price from the pre-sell calculation data.
 */
package com.velrarix.feature_home.presell

import androidx.compose.runtime.Composable

import com.velrarix.feature_home.presell.model.PreSellCalculateData

class PreSellBottomBarContent(private val activity: PreSellConfirmOrderActivity, private val priceData: PreSellCalculateData) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        activity.OrderBottomBar(priceData.depositPrice)
    }
}
