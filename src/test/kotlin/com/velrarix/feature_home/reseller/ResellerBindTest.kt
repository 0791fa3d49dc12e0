package com.velrarix.feature_home.reseller

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.feature_user.login.LoginManager
import com.velrarix.start.StartDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Binding and unbinding the withdrawal accounts; a JVM of its own, as the withdrawal screen needs (ResellerWithdrawTest). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h800dp") // the confirm button lies below a 470dp screen
class ResellerBindTest : ResellerScreens() {
    private val member get() = reseller.shop.user.current

    @After
    fun noCarrier() {
        PhoneNumberAuthHelper.verifyToken = null
        activity.finish()
    }

    @Test
    fun accountUnboundInAccountSecurityShowsUnboundAndWithdrawalNeedsABoundOne() {
        member.alipay = ""
        open(ActivityManager.ACTIVITY_ACCOUNT_SECURITY)
        assertTrue(shows("提现至微信")) // the row stands once the profile is answered
        tap("提现至微信")
        assertTrue(StartDriver.tapDialogButton("解除绑定"))
        assertTrue(StartDriver.idleUntil { member.weChat == "" })
        activity.finish()

        open(ActivityManager.ACTIVITY_RESELLER_WITHDRAW)
        assertTrue(shows("请绑定已实名的微信账户"))
        assertTrue(shows("请绑定已实名的支付宝账户"))
        compose.onNode(hasSetTextAction()).performTextInput("10")
        tap("确认提现")

        assertTrue(toasted("请选择提现方式"))
        assertTrue(reseller.withdrawals.isEmpty())
    }

    @Test
    fun bindingChecksThePhoneThenFindsNoAlipayOrWeChatApp() {
        member.alipay = ""
        LoginManager.sdkInit(StartDriver.app, "secret") // as MainActivity does
        PhoneNumberAuthHelper.verifyToken = "carrier-token"
        open(ActivityManager.ACTIVITY_RESELLER_WITHDRAW)
        assertTrue(shows("请绑定已实名的支付宝账户"))

        compose.onAllNodesWithText("更换")[1].performClick() // bindZFB
        assertTrue(StartDriver.tapDialogButton("去验证"))
        val model = (activity as ResellerWithdrawActivity).viewModel
        assertTrue(StartDriver.idleUntil { model.authCodeData.value != null }) // phone checked, authorisation asked of Alipay
        assertTrue(reseller.verifiedMobile)
        StartDriver.idleUntil(1_000) { false } // Alipay's SDK answers: no app
        assertEquals("", member.alipay)
        assertTrue(shows("请绑定已实名的支付宝账户"))

        reseller.verifiedMobile = false
        Thread.sleep(1100)
        compose.onAllNodesWithText("去绑定")[0].performClick() // unbindWechat: change the bound WeChat account
        assertTrue(StartDriver.tapDialogButton("继续绑定"))
        assertTrue(StartDriver.idleUntil { model.verifyMobileData.value != null }) // phone checked, WeChat asked
        assertTrue(reseller.verifiedMobile)
        StartDriver.idleUntil(1_000) { false } // WeChat's SDK answers: no app
        assertEquals("wx-${reseller.shop.phone}", member.weChat)
    }
}
