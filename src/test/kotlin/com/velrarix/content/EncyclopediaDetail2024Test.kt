/*
 * Checks that the 2024 article page, opened as a signed-in member with param_index 2, shows its
 * title and loads the article body into its WebView. The Backend is started once for the class and
 * stopped after it. The ContentDriver is closed after each test. The body is read from
 * Robolectric's record of the last loadDataWithBaseURL call on the first WebView found in the
 * window's view tree.
 */
package com.velrarix.content

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.velrarix.backend.Backend
import com.velrarix.start.StartDriver
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The 2024 article page, opened with the extras the other detail page takes. */
@RunWith(RobolectricTestRunner::class)
class EncyclopediaDetail2024Test {
    companion object {
        /**
         * Held in the companion object, so one backend serves every test in the class, and state
         * changed in it carries over from one test to the next.
         */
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
    private val app = ContentDriver(backend, compose)

    @After
    fun tearDown() = app.close()

    @Test
    fun theArticleIsShown() {
        app.signIn()
        app.open("com.velrarix.feature_home.hairEncyclopedia.HariEncyclopediaDetail2024Activity", Bundle().apply { putInt("param_index", 2) })
        assertTrue(app.texts().toString(), app.shows("详情"))
        var page = ""
        assertTrue(app.until {
            // The tree is searched again on every pass because the WebView may be added after the
            // activity starts. If there is no WebView, or it has loaded no data, the result is an
            // empty string and the condition stays false.
            page = webView(app.activity.window.decorView)?.let { shadowOf(it).lastLoadDataWithBaseURL?.data }.orEmpty()
            page.contains("Wear the helmet for 20 minutes")
        })
    }

    /**
     * Depth-first search: returns the view itself if it is a WebView. Otherwise it returns the
     * first match among a ViewGroup's children in index order. A leaf that is not a WebView gives
     * null.
     */
    private fun webView(view: View): WebView? = view as? WebView
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }
}
