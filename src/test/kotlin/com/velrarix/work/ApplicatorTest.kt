/*
 * Drives the applicator's treatment screen against an in-process Backend. The first test checks
 * the connected screen's texts and the use record the connect uploads. The second test holds and
 * fails a first record upload while a second upload goes through, then reads what stays in
 * ApplicatorCache. ApplicatorHeatTest picks a temperature, starts heating and stops it. Every
 * check polls through WorkDriver.idleUntil, since the Compose texts and the uploads change
 * asynchronously.
 */
package com.velrarix.work

import com.velrarix.backend.ApiError
import com.velrarix.feature_work.common.ApplicatorUseRecord
import com.velrarix.feature_work.devices.applicator.work.ApplicatorCache
import com.velrarix.feature_work.devices.applicator.work.TreatApplicatorViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The applicator's treatment screen, opened by a tap on its device-tab tile, with the device stand-in. */
class ApplicatorTest : DeviceScreens() {
    @Test
    fun aConnectedApplicatorShowsItsStateAndDoseAndItsLastUseIsUploaded() {
        backend.state.work.firmware = null
        val treat = WorkDriver.openApplicator(backend)
        // Allows up to 15 s for the connection and the device's last use to reach the backend;
        // single() below also fails if more than one record arrived.
        assertTrue(WorkDriver.idleUntil(15_000) { backend.state.work.applicatorRecords.isNotEmpty() })
        val record = backend.state.work.applicatorRecords.single()
        assertEquals("1", record["userId"])
        assertEquals("1.0", record["dosage"])
        // The screen is Compose, so its texts are read through composeTexts rather than from
        // views.
        assertTrue(WorkDriver.idleUntil { WorkDriver.composeTexts(treat).containsAll(listOf("已连接", "剩余药液 0.8ml", "加热（当前 25℃）", "清洗次数：0")) })
        treat.finish()
    }

    @Test
    fun aUseRecordCachedByAFailedUploadStaysWhenAnOverlappingUploadSucceeds() {
        WorkDriver.signIn(backend)
        ApplicatorCache.saveTreatmentRecordList(ArrayList())
        val sent = java.util.concurrent.CopyOnWriteArrayList<String>()
        val held = java.util.concurrent.CountDownLatch(1)
        backend.get("/marketing/applicatorTreatmentRecords/addUserRecords") { req -> // the first upload held and failing
            val n = synchronized(sent) { sent += req.param("list"); sent.size }
            // Only the first call blocks, up to 10 s on the latch, and then throws a 500 so that
            // its record is not accepted. The second call returns without storing anything, and
            // only later calls land in backend state.
            if (n == 1 && held.await(10, java.util.concurrent.TimeUnit.SECONDS)) throw ApiError(500, "busy")
            if (n > 2) backend.state.work.applicatorRecords += com.google.gson.JsonParser.parseString(req.param("list")).asJsonArray
                .map { com.google.gson.Gson().fromJson(it, Map::class.java) as Map<String, Any?> }
            null
        }
        val model = TreatApplicatorViewModel()
        model.putApplicatorTreatRecords(ApplicatorUseRecord("1000", "1", "1.0"))
        // The second record is put only once the first upload is in flight, so the two uploads
        // overlap.
        assertTrue(WorkDriver.idleUntil { sent.size == 1 })
        model.putApplicatorTreatRecords(ApplicatorUseRecord("2000", "1", "1.0"))
        // The latch is released only after the second record has been handed to the model.
        held.countDown()
        assertTrue(WorkDriver.idleUntil { sent.size == 2 })
        // This is a plain idle second, since the lambda never turns true; it gives the failure
        // handling time to write the cache.
        WorkDriver.idleUntil(1_000) { false }
        // Only the failed record, startDate 1000, must remain; the cache is then emptied for the
        // tests that follow.
        assertEquals(listOf("1000"), ApplicatorCache.getTreatmentRecordList().map { it.startDate })
        ApplicatorCache.saveTreatmentRecordList(ArrayList())
    }
}

/** Heating started at a picked temperature and stopped, on the heat panel (a class, and JVM, of its own: the screen keeps Compose busy). */
class ApplicatorHeatTest : DeviceScreens() {
    @Test
    fun heatingStartsAtThePickedTemperatureAndStops() {
        backend.state.work.firmware = null
        System.setProperty("fastble.applicator.dose", "25") // 2.5 ml: the screen heats from 2 ml on
        val treat = WorkDriver.openApplicator(backend)
        assertTrue(WorkDriver.idleUntil(15_000) { WorkDriver.composeTexts(treat).containsAll(listOf("已连接", "加热（当前 25℃）")) })
        // Both taps are asserted, so a missing 30℃ option or start button fails here.
        assertTrue(WorkDriver.tapCompose(treat, "30℃") && WorkDriver.tapCompose(treat, "开始加热"))
        // The first argument prints the screen's texts if the wait runs out.
        assertTrue(WorkDriver.composeTexts(treat).toString(),
            WorkDriver.idleUntil { WorkDriver.composeTexts(treat).containsAll(listOf("加热中", "加热（当前 30℃）", "停止加热")) })
        assertTrue(WorkDriver.tapCompose(treat, "停止加热"))
        assertTrue(WorkDriver.composeTexts(treat).toString(),
            WorkDriver.idleUntil { WorkDriver.composeTexts(treat).containsAll(listOf("加热完成", "开始加热")) })
        treat.finish()
    }
}
