/*
 * Runs the favourites screen and the member level screen in Robolectric against one fake backend
 * that is started once for the class. Each test signs in through ContentDriver and resets the
 * collected items. It then opens the screen by class name and checks what the screen shows, what
 * the backend ends up holding and which screen a tap starts.
 */
package com.velrarix.content

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.velrarix.backend.Backend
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
import org.robolectric.annotation.Config

/** Favourites at /Home/ActivityMyCollection and the member level at /Home/ActivityMemberLevel, as the Me tab's tiles open them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp") // a tall screen, so that the forms' buttons lie inside the window
class CollectionAndLevelTest {
    companion object {
        /**
         * One backend serves every test in the class and its state carries over between them, so
         * setUp resets the collected items before each test.
         */
        private val backend = Backend()

        @BeforeClass
        @JvmStatic
        fun startBackend() = StartDriver.startBackend(backend)

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()

        const val COLLECTION = "com.velrarix.feature_home.my.MyCollectionActivity"
    }

    @get:Rule
    val compose = createEmptyComposeRule()
    /**
     * A new driver is made for each test and closed in tearDown.
     */
    private val app = ContentDriver(backend, compose)

    @After
    fun tearDown() = app.close()

    @Before
    fun setUp() {
        app.signIn()
        backend.state.collected.clear()
        // Every test starts with exactly the items 101 and 202 collected.
        backend.state.collected += listOf("101", "202")
    }

    @Test
    fun favouritesListsTheCollectedAndUnFavouritesOne() {
        app.open(COLLECTION)
        // The screen's texts are passed as the failure message, so a missing product name shows
        // what was on screen instead.
        assertTrue(app.texts().toString(), app.shows("Growth Helmet Pro"))
        assertTrue(app.shows("Massage Comb"))

        // This taps the first favourite icon, whose removal leaves only 202 collected.
        compose.onAllNodesWithContentDescription("收藏")[0].performClick()

        // until keeps running the main loop until the backend's state matches, because the removal
        // is sent to the backend.
        assertTrue(app.until { backend.state.collected == setOf("202") })
    }

    @Test
    fun aFavouriteOpensItsProduct() {
        app.open(COLLECTION)
        assertTrue(app.shows("Massage Comb"))

        compose.onNodeWithText("Massage Comb").performClick()

        // The tap starts the product detail screen with the item's id as param_id. waitForStarted
        // returns that Intent.
        val started = StartDriver.waitForStarted(app.activity)!!
        assertEquals("com.velrarix.feature_home.product.BaseProductDetailActivity", started.component?.className)
        assertEquals("202", started.getStringExtra("param_id"))
    }

    @Test
    fun memberLevelFollowsThePoints() {
        // 2500 points are expected to put the member at level 3, and to show as the current
        // points.
        backend.state.points = 2500
        // settle = false skips waiting for Compose to be idle. The showsUnsettled checks read the
        // screen's texts while the frame clock moves on.
        app.open("com.velrarix.feature_home.my.MemberLevelActivity", settle = false)

        assertTrue(app.showsUnsettled("LV3 Level 3"))
        assertTrue(app.showsUnsettled("当前积分 2500"))
        assertTrue(app.showsUnsettled("Privilege 3"))
    }
}
