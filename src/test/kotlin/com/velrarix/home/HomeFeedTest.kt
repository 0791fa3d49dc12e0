package com.velrarix.home

import android.app.Activity
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.velrarix.backend.Backend
import com.velrarix.core_common.cache.UserCache
import com.velrarix.feature_home.main.compositions.HomeBannerJump
import com.velrarix.feature_home.main.model.BannerData
import com.velrarix.start.StartDriver
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The home feed's taps, from MainActivity's Home tab: search, messages, the shortcut grid, the flash sale's "more", add to cart, login. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2400dp")
class HomeFeedTest {
    companion object {
        private val backend = Backend()

        @BeforeClass
        @JvmStatic
        fun startBackend() = StartDriver.startBackend(backend)

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var activity: Activity

    @Before
    fun signedIn() {
        StartDriver.assumeStartChainInBuild()
        HomeDriver.signIn(backend)
    }

    private fun tapOpens(text: String): String? {
        HomeDriver.tap(compose, text)
        return HomeDriver.opened(activity)
    }

    @Test
    fun feedTapsOpenTheirScreensAndAddToCart() {
        backend.state.unreadMessages = 7
        backend.state.cart.clear()
        backend.state.signedToday = true
        activity = StartDriver.launch(StartDriver.MAIN)
        assertTrue(HomeDriver.shows(compose, activity, "毛发百科"))

        assertEquals("com.velrarix.feature_home.product.SearchProductActivity", tapOpens("搜索"))
        assertTrue(HomeDriver.shows(compose, activity, "7"))
        assertEquals("com.velrarix.feature_home.message.MyMessageActivity", tapOpens("7"))
        assertEquals("com.velrarix.feature_home.hairEncyclopedia.HariEncyclopediaActivity", tapOpens("毛发百科"))
        assertEquals("com.velrarix.feature_home.seckill.SecKillActivity", tapOpens("限时秒杀"))
        assertEquals("com.velrarix.feature_home.integral.IntegralProductsActivity", tapOpens("积分商城"))
        assertEquals("com.velrarix.feature_home.integral.MyIntegralActivity", tapOpens("签到"))
        assertTrue(HomeDriver.shows(compose, activity, "更多"))
        assertEquals("com.velrarix.feature_home.seckill.SecKillActivity", tapOpens("更多"))

        val first = backend.state.products.first()
        assertTrue(HomeDriver.shows(compose, activity, first.name))
        HomeDriver.tapIcon(compose, "加入购物车")
        assertTrue(StartDriver.idleUntil { backend.state.cart[first.skuId] == 1 })
        assertTrue("cart badge", StartDriver.idleUntil { compose.waitForIdle(); "1" in StartDriver.texts(compose, activity) })
    }

    @Test
    fun signedOutTapsOpenLogin() {
        UserCache.saveToken("")
        activity = StartDriver.launch(StartDriver.MAIN)
        assertTrue(HomeDriver.shows(compose, activity, "签到"))

        assertEquals("com.velrarix.feature_user.login.LoginCodeActivity", tapOpens("签到"))
        HomeDriver.tapIcon(compose, "立即登录")
        assertEquals("com.velrarix.feature_user.login.LoginCodeActivity", HomeDriver.opened(activity))
    }

    @Test
    fun bannerJumpsByMediaAndJumpType() {
        activity = StartDriver.launch(StartDriver.MAIN)
        fun jump(mediaType: String, jumpType: String) = HomeBannerJump(
            BannerData(id = 1, title = "", video = "/v.mp4", targetValue = 101, mediaType = mediaType, adJumpType = jumpType)
        ).let { HomeDriver.opened(activity) }

        assertEquals("com.velrarix.core_common.ui.activity.VideoPlayActivity", jump("video", "product"))
        assertEquals("com.velrarix.feature_home.product.BaseProductDetailActivity", jump("image", "product"))
        assertEquals("com.velrarix.feature_home.hairEncyclopedia.HariEncyclopediaDetailActivity", jump("image", "hairSchool"))
    }
}
