package com.velrarix.start

import com.velrarix.backend.Backend
import com.velrarix.core_common.cache.UserCache
import com.velrarix.start.StartDriver.AGREE
import com.velrarix.start.StartDriver.DECLINE
import com.velrarix.start.StartDriver.GUIDE
import com.velrarix.start.StartDriver.MAIN
import com.velrarix.start.StartDriver.SPLASH
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start: privacy consent on the launcher, the ad page from the backend, then the guide (first launch) or
 * MainActivity. Skipped until MyApplication and SplashActivity are in the build.
 */
@RunWith(RobolectricTestRunner::class)
class StartChainTest {
    companion object {
        private val backend = Backend()

        @BeforeClass
        @JvmStatic
        fun startBackend() = StartDriver.startBackend(backend)

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    @Before
    fun needsStartChain() {
        StartDriver.assumeStartChainInBuild()
        // utilcode's provider, which hands it the Application at a real start, does not run here; without this it
        // keeps an earlier test's Application and Activities
        com.blankj.utilcode.util.Utils.init(StartDriver.app)
        // no ad page unless a test serves one
        backend.get("/marketing/shop/adPage/query") { emptyList<Any>() }
    }

    @Test
    fun consentLeadsToMainOnALaterLaunch() {
        UserCache.saveGuidePageOpened(true)
        val splash = StartDriver.launch(SPLASH)

        assertTrue(StartDriver.tapDialogButton(AGREE))

        assertEquals(MAIN, StartDriver.waitForStarted(splash)?.component?.className)
        assertTrue(UserCache.getPrivacyDialogShowed())
        StartDriver.launch(MAIN)
    }

    @Test
    fun firstLaunchOpensTheGuideOnce() {
        val splash = StartDriver.launch(SPLASH)
        assertTrue(StartDriver.tapDialogButton(AGREE))
        assertEquals(GUIDE, StartDriver.waitForStarted(splash)?.component?.className)
        StartDriver.launch(GUIDE) // its pages show

        // the next launch asks no consent again and skips the guide
        val again = StartDriver.launch(SPLASH)
        assertEquals(MAIN, StartDriver.waitForStarted(again)?.component?.className)
    }

    @Test
    fun declinedConsentLeavesTheApp() {
        val splash = StartDriver.launch(SPLASH)

        assertTrue(StartDriver.tapDialogButton(DECLINE))

        assertFalse(UserCache.getPrivacyDialogShowed())
        assertTrue(splash.isFinishing)
        assertNull(StartDriver.nextStarted(splash))
    }

    @Test
    fun adPageWaitsForItsCountdownOrTheSkip() {
        UserCache.saveGuidePageOpened(true)
        backend.get("/marketing/shop/adPage/query") { backend.state.adPages(it.param("width"), it.param("height")) }
        val splash = StartDriver.launch(SPLASH)
        assertTrue(StartDriver.tapDialogButton(AGREE))

        assertNull(StartDriver.nextStarted(splash))
        val skip = splash.requireViewById<android.view.View>(com.velrarix.feature_home.R.id.tvJump)
        assertEquals(android.view.View.VISIBLE, skip.visibility)
        skip.performClick()
        assertEquals(MAIN, StartDriver.waitForStarted(splash)?.component?.className)
    }
}
