package com.velrarix.home

import android.app.Activity
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.velrarix.backend.Backend
import com.velrarix.core_common.manager.ActivityRoutes
import com.velrarix.feature_home.R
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

/** The Me tab's tiles open their routes (the screens behind them are other areas'). */
@RunWith(RobolectricTestRunner::class)
class MeTilesTest {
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

    @After
    fun close() = HomeDriver.closeAll()

    @Before
    fun signedIn() {
        StartDriver.assumeStartChainInBuild()
        HomeDriver.signIn(backend)
        backend.state.signedToday = true
    }

    /** Taps a tile, scrolled into the tab's view first (the lower ones stand under the tab bar). */
    private fun tapTile(text: String) {
        compose.onAllNodesWithText(text, useUnmergedTree = true)[0].performScrollTo().performClick()
        compose.waitForIdle()
    }

    @Test
    fun orderTilesOpenTheirTabs() {
        activity = HomeDriver.launch(StartDriver.MAIN)
        assertTrue(HomeDriver.shows(compose, activity, "毛发百科"))
        HomeDriver.tap(compose, activity.getString(R.string.navigation_me))
        assertTrue(HomeDriver.shows(compose, activity, "待付款"))

        for ((tile, tab) in listOf("待付款" to 1, "待发货" to 2, "待收货" to 2)) {
            tapTile(tile)
            assertEquals(tile, tab, StartDriver.waitForStarted(activity)?.getIntExtra("param_tab_index", -1))
        }
    }
}
