package com.velrarix.feature_home.reseller

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.start.StartDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Withdrawal, in a JVM of its own: after the other reseller screens its field's screen did not get idle. */
@RunWith(RobolectricTestRunner::class)
class ResellerWithdrawTest : ResellerScreens() {
    @Test
    @Config(qualifiers = "h800dp") // the confirm button lies below a 470dp screen
    fun withdrawalWithoutAmountOrOverTheBalanceIsRefusedAndTheWholeBalanceGoesOut() {
        open(ActivityManager.ACTIVITY_RESELLER_WITHDRAW)
        assertTrue(shows("可提现金额120.00元"))
        compose.onAllNodesWithContentDescription(activity.getString(com.velrarix.feature_user.R.string.checkbox)).onLast().performClick()

        tap("确认提现")
        assertTrue(toasted("请输入提现金额"))
        Thread.sleep(1100) // the button takes one tap a second, by the wall clock
        compose.onNode(hasSetTextAction()).performTextInput("500")
        tap("确认提现")
        assertTrue(toasted("可提现金额不足"))
        Thread.sleep(1100)
        assertTrue(reseller.withdrawals.isEmpty())

        tap("全部提现")
        tap("确认提现")
        assertTrue(StartDriver.idleUntil { reseller.balance == 0 })
        assertEquals("AliPay", reseller.withdrawals.single()["withdrawalType"])
    }
}
