package com.velrarix.product

import android.os.Bundle
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.wechat.friends.Wechat
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.feature_home.product.GroupBookingSucActivity
import com.velrarix.start.StartDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** The detail page's coupon, share and customer-service actions; the group buy page's invite. */
class ProductDetailActionsTest : ProductScreens() {
    @Test
    fun aReceivedCouponIsTheMembersOnce() {
        detail("101")
        tapFirst("领券")
        assertTrue(shows("Helmet coupon"))
        tapLast("领取")
        assertTrue(StartDriver.idleUntil { backend.state.coupons.any { it["couponId"] == 301 } })
        assertTrue(shows("已领取"))
        assertEquals(1, backend.state.coupons.size)
    }

    @Test
    fun aCompletedShareEarnsPoints() {
        detail("101")
        val before = backend.state.points
        tapFirst("分享")
        tapLast("微信") // no WeChat client here: the share stand-in reports a failure, no points
        compose.waitForIdle()
        assertEquals(before, backend.state.points)

        // the SDK reports a completed share as the WeChat client would
        val wechat = ShareSDK.getPlatform(Wechat.NAME)
        wechat.platformActionListener.onComplete(wechat, 9, HashMap())
        assertTrue(StartDriver.idleUntil { backend.state.points == before + backend.state.product.sharePoints })
    }

    @Test
    fun customerServiceOpensWithTheProductCard() {
        detail("201")
        ShadowLog.clear()
        tapFirst("客服")
        val opened = ShadowLog.getLogsForTag("Unicorn").map { it.msg }
        assertTrue(opened.toString(), opened.any { it.contains("openServiceActivity") && it.contains("Scalp Serum") })
    }

    /** The group buy page as a group order's invite opens it: the order under param_id, type 1 (the member's own group). */
    @Test
    fun groupBuyPageShowsTheGroupAndOpensTheInviteShare() {
        signIn()
        shadowOf(StartDriver.app).clearNextStartedActivities()
        ActivityManager.router("/Home/GroupBookingSuc", Bundle().apply { putString("param_id", "9001"); putInt("param_type", 1) })
        val page = launch(started()) as GroupBookingSucActivity
        assertTrue(texts().toString(), shows("还差1人拼团成功"))
        assertTrue(shows("Growth Helmet Pro"))
        assertTrue(page.drawerState.isClosed)
        tapFirst("邀请好友") // the member's own group: the share drawer opens
        compose.waitForIdle()
        assertFalse(page.drawerState.isClosed)
        assertTrue(shows("微信"))
    }
}
