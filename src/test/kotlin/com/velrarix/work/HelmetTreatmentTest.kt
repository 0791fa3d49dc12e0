package com.velrarix.work

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.velrarix.backend.Backend
import com.velrarix.feature_home.R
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

/**
 * The helmet's treatment from the device tab: the tile opens TreatHelmetActivity, which scans, connects to the
 * device stand-in, runs the query chain, sets the light levels the backend gave for the model, starts, counts the
 * minutes down to the finish, and uploads the finished session's record.
 */
@RunWith(RobolectricTestRunner::class)
class HelmetTreatmentTest {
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
    fun signedIn() = WorkDriver.signIn(backend)

    @Test
    fun helmetSessionRunsToTheFinishAndUploadsItsRecord() {
        val started = System.currentTimeMillis() / 1000 * 1000
        val main = StartDriver.launch(StartDriver.MAIN)
        compose.onNodeWithText(main.getString(R.string.navigation_device), useUnmergedTree = true).performClick()
        val treat = WorkDriver.launch<android.app.Activity>(WorkDriver.openTile(main, backend.state.devices.first().name))
        assertEquals("com.velrarix.feature_work.devices.helmet.work.TreatHelmetActivity", treat.javaClass.name)

        assertTrue("no record uploaded: ${WorkDriver.texts(treat)}",
            WorkDriver.idleUntil(30_000) { backend.state.work.helmetRecords.isNotEmpty() })
        val record = backend.state.work.helmetRecords.single()
        assertEquals(true, record["isFinish"])
        assertTrue("started during the test", (record["createDtm"] as Number).toLong() >= started)
    }
}
