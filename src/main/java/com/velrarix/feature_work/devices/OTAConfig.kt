/*
 * Contract for checking whether newer firmware exists for a hardware version, starting the update,
 * and locating its download URL and saved file.
 */
package com.velrarix.feature_work.devices

import java.io.File

interface OTAConfig {

    /**
     * 是否有新的固件
     */
    suspend fun hasNewVersion(currHardwareVersion: String): Boolean

    /**
     * 正式开始OTA
     */
    suspend fun startOTA()

    var downloadUrl: String?

    /**
     * 固件保存位置
     */
    fun getSaveFile(): File


}
