package com.velrarix.start

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.velrarix.backend.Backend
import com.velrarix.core_common.cache.UserCache
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * MainActivity opens on its Home tab and shows what the backend stand-in sent, for a signed-in member. Skipped, like
 * StartChainTest, until MyApplication's Hilt component is in the build.
 */
@RunWith(RobolectricTestRunner::class)
class MainTabsTest {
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

    @Before
    fun signedIn() {
        StartDriver.assumeStartChainInBuild()
        UserCache.saveToken("token-${backend.state.phone}")
        UserCache.saveGuidePageOpened(true)
    }

    private fun texts(): List<String> = compose.onAllNodes(SemanticsMatcher("any node") { true }, useUnmergedTree = true)
        .fetchSemanticsNodes()
        .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun shows(text: String): Boolean = StartDriver.idleUntil {
        compose.waitForIdle()
        texts().any { it.contains(text) }
    }

    @Test
    fun homeTabShowsTheBackendsCatalogue() {
        StartDriver.launch(StartDriver.MAIN)

        assertTrue("home: ${texts()}", shows(backend.state.categories.getValue(1)))
        assertTrue("home: ${texts()}", shows("Caring for your scalp"))
    }
}
