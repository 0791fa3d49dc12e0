package com.velrarix.work

import com.velrarix.start.StartDriver
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/** The applicator's firmware update: the file the backend offers is downloaded and sent to the device in 0A frames. */
class ApplicatorFirmwareTest : DeviceScreens() {
    @Test
    fun aNewerFirmwareIsDownloadedAndSentToTheApplicator() {
        // 300 bytes: two full 0A03 frames and a last one padded with F
        val bin = ByteArray(300) { (it % 10).toByte() }
        backend.state.work.firmware = "1.01.002" to bin
        org.robolectric.Shadows.shadowOf(StartDriver.app).grantPermissions(
            android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO)
        val treat = WorkDriver.openApplicator(backend)
        assertTrue(WorkDriver.idleUntil(15_000) { WorkDriver.tapCompose(treat, "立即升级") })
        val download = WorkDriver.idleUntil { org.robolectric.Shadows.shadowOf(StartDriver.app).peekNextStartedService() != null }
        assertTrue(download)
        val intent = org.robolectric.Shadows.shadowOf(StartDriver.app).nextStartedService
        Robolectric.buildService(com.velrarix.feature_work.devices.services.DownLoadFileService::class.java, intent).create().startCommand(0, 1)
        val file = java.io.File(StartDriver.app.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), "1.01.002.bin")
        assertTrue(WorkDriver.idleUntil { file.exists() && file.readBytes().contentEquals(bin) })
        // the update's progress shows while the frames go out, and closes once the device acknowledged the last
        assertTrue(WorkDriver.idleUntil { WorkDriver.composeTexts(treat).any { it.startsWith("loading...") } })
        assertTrue(WorkDriver.idleUntil(20_000) { WorkDriver.composeTexts(treat).none { it.startsWith("loading...") } })
        treat.finish()
    }
}
