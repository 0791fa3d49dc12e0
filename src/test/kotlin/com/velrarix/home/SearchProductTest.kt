/*
 * Drives product search end to end. The search screen's text field and "搜索" button start the
 * result screen with the query in "param_string". The test relaunches that Intent itself, and the
 * query must end up in UserCache's "product" search record, which the search screen then lists as
 * history. @Before clears that record, so the history check sees exactly one entry. The
 * empty-query case expects nothing to start within one second and a toast instead.
 */
package com.velrarix.home

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performTextInput
import com.velrarix.backend.Backend
import com.velrarix.core_common.cache.UserCache
import com.velrarix.start.StartDriver
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Product search: SearchProductActivity (keywords, history) hands the query to SearchProductResultActivity (results). */
@RunWith(RobolectricTestRunner::class)
class SearchProductTest {
    companion object {
        /**
         * One backend for the whole class, started and stopped by the companion's class-level
         * hooks.
         */
        private val backend = Backend()

        @BeforeClass
        @JvmStatic
        fun startBackend() = StartDriver.startBackend(backend)

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()

        const val SEARCH = "com.velrarix.feature_home.product.SearchProductActivity"
        const val RESULT = "com.velrarix.feature_home.product.SearchProductResultActivity"
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun close() = HomeDriver.closeAll()

    @Before
    fun signedIn() {
        StartDriver.assumeStartChainInBuild()
        HomeDriver.signIn(backend)
        // Without this clear, queries from earlier tests would stay in the record, and the exact
        // listOf("Helmet") comparison below would fail.
        UserCache.clearSearchRecord("product")
    }

    @Test
    fun searchShowsKeywordsResultsAndHistory() {
        var activity: Activity = HomeDriver.launch(SEARCH)
        // The first keyword in the backend's home state showing stands for the keyword list having
        // loaded.
        assertTrue(HomeDriver.shows(compose, activity, backend.state.home.keywords.first()))

        compose.onNode(hasSetTextAction()).performTextInput("Helmet")
        HomeDriver.tap(compose, "搜索")
        // Robolectric only records the started Intent and does not run it, which is why the result
        // screen is launched from a copy of it below.
        val result = StartDriver.waitForStarted(activity)!!
        assertEquals(RESULT, result.component?.className)
        assertEquals("Helmet", result.getStringExtra("param_string"))

        activity = HomeDriver.launch(RESULT, Intent(result))
        assertTrue(HomeDriver.shows(compose, activity, "Growth Helmet Lite"))
        assertFalse(StartDriver.texts(compose, activity).any { it.contains("Scalp Serum") })
        // After the result screen has loaded, the record holds the query once and nothing else.
        assertEquals(listOf("Helmet"), UserCache.getSearchRecordList("product").toList())

        activity = HomeDriver.launch(SEARCH)
        // A fresh search screen must read the stored query back as history.
        assertTrue("history", HomeDriver.shows(compose, activity, "Helmet"))
    }

    @Test
    fun emptySearchOpensNothing() {
        val activity = HomeDriver.launch(SEARCH)
        assertTrue(HomeDriver.shows(compose, activity, "搜索"))

        HomeDriver.tap(compose, "搜索")

        // With a 1_000 ms limit, a null here means no screen was started by the empty search.
        assertNull(StartDriver.waitForStarted(activity, 1_000))
        assertEquals("请输入搜索内容", HomeDriver.toast())
    }
}
