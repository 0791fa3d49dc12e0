/*
 * Checks that ZipController, once Common has been initialized with the application, puts
 * compressed images in an image folder under the app's external pictures directory and has already
 * created that folder.
 */
package com.example.library_common

import android.os.Environment
import androidx.test.core.app.ApplicationProvider
import com.example.library_common.controller.ZipController
import com.example.library_common.init.Common
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Where compressed images go before they are uploaded. */
@RunWith(RobolectricTestRunner::class)
class ZipControllerTest {
    @Test
    fun keepsCompressedImagesInTheAppPicturesImageDirectory() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Common has to be given the application before ZipController can build the path.
        Common.initialize(app)
        val dir = File(ZipController.getImageDirPath())
        assertEquals(File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "image"), dir)
        assertTrue(dir.isDirectory)
    }
}
