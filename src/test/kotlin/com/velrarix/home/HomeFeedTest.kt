/*
 * Taps through the main screen's Home tab under Robolectric and checks which screen each tap
 * starts or what the backend records. A Backend started once per class holds the member's state.
 * The @Before step signs in; each test then sets the backend fields it needs, launches the main
 * screen and waits for a known text before tapping. tapOpens pairs a tap with the class name of
 * the next activity started from the main screen, so the screens are read off in the same order as
 * the taps.
 */
package com.velrarix.home

import android.app.Activity
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.velrarix.backend.Backend
import com.velrarix.core_common.cache.UserCache
import com.velrarix.feature_home.main.compositions.HomeBannerJump
import com.velrarix.feature_home.main.model.BannerData
import com.velrarix.start.StartDriver
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The home feed's taps, from MainActivity's Home tab: search, messages, the shortcut grid, the flash sale's "more", add to cart, login. */
abstract class HomeFeedScreens {
    companion object {
        /**
         * Shared by all tests of a subclass and never reset here, so each test sets the fields it
         * relies on itself, such as the cart or signedToday.
         */
        val backend = Backend()

        @BeforeClass
        @JvmStatic
        fun startBackend() = StartDriver.startBackend(backend)

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    protected lateinit var activity: Activity

    @After
    fun close() = HomeDriver.closeAll()

    @Before
    fun signedIn() {
        StartDriver.assumeStartChainInBuild()
        HomeDriver.signIn(backend)
    }

    /**
     * The first node carrying [text] is tapped, so the text must already be on screen. Returns
     * null when no activity is started within HomeDriver.opened's wait.
     */
    protected fun tapOpens(text: String): String? {
        HomeDriver.tap(compose, text)
        return HomeDriver.opened(activity)
    }

}

/** In a class (and JVM) of its own: the later tests' home pages did not get idle after its screens. */
@RunWith(RobolectricTestRunner::class)
class HomeFeedTapsTest : HomeFeedScreens() {
    @Test
    fun feedTapsOpenTheirScreens() {
        // Seven unread messages put the text 7 on the message icon, which the test then waits for
        // and taps.
        backend.state.unreadMessages = 7
        backend.state.signedToday = true
        activity = HomeDriver.launch(StartDriver.MAIN)
        assertTrue(HomeDriver.shows(compose, activity, "毛发百科"))

        assertEquals("com.velrarix.feature_home.product.SearchProductActivity", tapOpens("搜索"))
        assertTrue(HomeDriver.shows(compose, activity, "7"))
        assertEquals("com.velrarix.feature_home.message.MyMessageActivity", tapOpens("7"))
        HomeDriver.scrollBy(compose, 150f) // the shortcut grid out from under the tab bar
        assertEquals("com.velrarix.feature_home.hairEncyclopedia.HariEncyclopediaActivity", tapOpens("毛发百科"))
        assertEquals("com.velrarix.feature_home.seckill.SecKillActivity", tapOpens("限时秒杀"))
        assertEquals("com.velrarix.feature_home.integral.IntegralProductsActivity", tapOpens("积分商城"))
        assertEquals("com.velrarix.feature_home.integral.MyIntegralActivity", tapOpens("签到"))
    }
}

@RunWith(RobolectricTestRunner::class)
class HomeFeedTest : HomeFeedScreens() {
    @Test
    fun addingACategoryProductRaisesTheCartCount() {
        // Cleared first so that a single add leaves this sku's count at exactly 1 and the badge
        // shows 1.
        backend.state.cart.clear()
        backend.state.signedToday = true
        activity = HomeDriver.launch(StartDriver.MAIN)
        assertTrue(HomeDriver.shows(compose, activity, "Care"))
        HomeDriver.tap(compose, "Care")
        // The checks below hold only if the first add-to-cart icon on screen belongs to the first
        // product of category 2.
        val first = backend.state.products.first { it.categoryId == 2 }
        assertTrue(HomeDriver.shows(compose, activity, first.name))

        HomeDriver.tapIcon(compose, "加入购物车")

        // The backend holding one of this sku shows the add reached it; the badge is checked only
        // after that.
        assertTrue(StartDriver.idleUntil { backend.state.cart[first.skuId] == 1 })
        assertTrue("cart badge", StartDriver.idleUntil { HomeDriver.settle(compose, 100); "1" in StartDriver.texts(compose, activity) })
    }

    @Test
    fun signedOutTapsOpenLogin() {
        // Overwrites the token that signIn saved, so the main screen starts signed out.
        UserCache.saveToken("")
        activity = HomeDriver.launch(StartDriver.MAIN)
        assertTrue(HomeDriver.shows(compose, activity, "签到"))

        HomeDriver.scrollBy(compose, 150f)
        // When signed out, the sign-in shortcut and the login icon both lead to LoginCodeActivity.
        assertEquals("com.velrarix.feature_user.login.LoginCodeActivity", tapOpens("签到"))
        HomeDriver.tapIcon(compose, "立即登录")
        assertEquals("com.velrarix.feature_user.login.LoginCodeActivity", HomeDriver.opened(activity))
    }

    @Test
    fun bannerJumpsByMediaAndJumpType() {
        activity = HomeDriver.launch(StartDriver.MAIN)
        // Calls HomeBannerJump directly with a banner built here, without tapping any banner, and
        // returns the class of the screen it started. Only mediaType and adJumpType change between
        // the three calls.
        fun jump(mediaType: String, jumpType: String) = HomeBannerJump(
            BannerData(id = 1, title = "", video = "/v.mp4", targetValue = 101, mediaType = mediaType, adJumpType = jumpType)
        ).let { HomeDriver.opened(activity) }

        // A video banner opens the player even when its jump type is product; image banners are
        // routed by their jump type.
        assertEquals("com.velrarix.core_common.ui.activity.VideoPlayActivity", jump("video", "product"))
        assertEquals("com.velrarix.feature_home.product.BaseProductDetailActivity", jump("image", "product"))
        assertEquals("com.velrarix.feature_home.hairEncyclopedia.HariEncyclopediaDetailActivity", jump("image", "hairSchool"))
    }
}
