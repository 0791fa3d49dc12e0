/*
 * Supplies the helmet's OTAConfig. The save file defaults to FileManager's helmet firmware file
 * and can be replaced through the constructor.
 */
package com.velrarix.feature_work.devices.helmet

import com.velrarix.core_common.manager.FileManager
import com.velrarix.feature_work.devices.OTAConfig
import java.io.File

class HelmetOTAConfig(private val saveFile: File = FileManager.getHelmetFirmwareFile()) : OTAConfig{

    override fun getSaveFile(): File = saveFile

    /**
     * The setter discards what it is given, so reads always return the fixed string below.
     */
    override var downloadUrl: String?
        set(value) {
        }
        get() {
            return "ajslkdfnlasn"
        }

    override suspend fun startOTA() {

    }

    override suspend fun hasNewVersion(currHardwareVersion: String): Boolean {
        return false
    }

}
