package com.velrarix.start

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.velrarix.backend.Backend
import com.velrarix.core_common.base.BaseApp
import com.velrarix.core_common.cache.UserCache
import android.app.Activity
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.hasText
import com.velrarix.home.HomeDriver
import androidx.compose.ui.test.performClick
import com.velrarix.feature_home.R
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

/**
 * MainActivity's four tabs show what the backend stand-in sent, for a signed-in member who has seen the home guide;
 * a signed-out user's tap on a tab other than Home opens the login page instead.
 */
abstract class MainTabScreens {
    companion object {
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

    // closes the screen: a covered one would still take the flash sale's countdown and keep Compose from settling
    @After
    fun close() = HomeDriver.closeAll()

    @Before
    fun signedIn() {
        StartDriver.assumeStartChainInBuild()
        UserCache.saveToken("token-${backend.state.phone}")
        UserCache.saveGuidePageOpened(true)
        UserCache.saveGuideHomePageOpened(true)
    }

    protected fun texts(): List<String> = StartDriver.texts(compose, activity)

    protected fun shows(text: String): Boolean = StartDriver.idleUntil {
        compose.waitForIdle()
        texts().any { it.contains(text) }
    }

    protected lateinit var activity: Activity

    protected fun tap(tab: Int) = compose.onNodeWithText(activity.getString(tab), useUnmergedTree = true).performClick()

}

@RunWith(RobolectricTestRunner::class)
class MainTabsTest : MainTabScreens() {
    @Test
    fun eachTabShowsWhatTheBackendSent() {
        backend.state.cart[backend.state.products.first().skuId] = 1
        activity = HomeDriver.launch(StartDriver.MAIN)

        assertTrue("home: ${texts()}", shows(backend.state.categories.getValue(1)))
        // the encyclopedia stands below the shortcut grid: scrolled into view
        assertTrue(StartDriver.idleUntil { runCatching { HomeDriver.scrollTo(compose, hasText("Caring for your scalp")) }.isSuccess })
        assertTrue("home: ${texts()}", shows("Caring for your scalp"))
        tap(R.string.navigation_shop_cart)
        assertTrue("cart: ${texts()}", shows(backend.state.products.first().name))
        tap(R.string.navigation_device)
        assertTrue("device: ${texts()}", shows(backend.state.devices.first().name))
        tap(R.string.navigation_me)
        assertTrue("me: ${texts()}", shows(backend.state.nickName))
    }

}

/** In a class (and JVM) of its own: a tab tapped in a class's second test left Compose never idle. */
@RunWith(RobolectricTestRunner::class)
class SignedOutTabTest : MainTabScreens() {
    @Test
    fun signedOutTabTapOpensLogin() {
        UserCache.saveToken("")
        BaseApp.appInstance.initAfterProtocol() // what the splash runs once the consent is given
        activity = HomeDriver.launch(StartDriver.MAIN)

        tap(R.string.navigation_me)

        assertEquals("com.velrarix.feature_user.login.LoginCodeActivity", StartDriver.waitForStarted(activity)?.component?.className)
    }
}
