package com.velrarix.work

import com.velrarix.backend.Backend
import com.velrarix.start.StartDriver
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The applicator's treatment screen, opened by the route its device-tab tile takes, with the device stand-in. */
@RunWith(RobolectricTestRunner::class)
class ApplicatorTest {
    companion object {
        private val backend = Backend()

        @BeforeClass
        @JvmStatic
        fun startBackend() = StartDriver.startBackend(backend)

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    @Test
    fun aConnectedApplicatorShowsItsStateAndDoseAndItsLastUseIsUploaded() {
        backend.state.work.firmware = null
        val treat = WorkDriver.openApplicator(backend)
        assertTrue(WorkDriver.idleUntil(15_000) { backend.state.work.applicatorRecords.isNotEmpty() })
        val record = backend.state.work.applicatorRecords.single()
        assertEquals("1", record["userId"])
        assertEquals("1.0", record["dosage"])
        assertTrue(WorkDriver.idleUntil { WorkDriver.composeTexts(treat).containsAll(listOf("已连接", "剩余药液 0.8ml", "清洗次数：0")) })
        treat.finish()
    }
}
