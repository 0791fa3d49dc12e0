/*
 * Checks the main screen's start-up prompts under Robolectric. The daily sign-in prompt depends on
 * the backend's signedToday flag, and the update offer on the pgyer.buildVersion and
 * pgyer.downloadURL system properties set before launch. A Backend is started once per class,
 * @Before signs in, and an @After clears both properties. The update test follows the whole path:
 * the prompt, the unknown-sources settings screen started for a result, the download service built
 * and started by hand, the installer intent, and finally a byte comparison of the saved APK with
 * the backend's copy.
 */
package com.velrarix.home

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.provider.Settings
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.velrarix.backend.Backend
import com.velrarix.feature_home.services.DownLoadService
import com.velrarix.start.StartDriver
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** MainActivity's prompts: the daily sign-in prompt and the app update (Pgyer check, download, installer). */
abstract class MainPromptsScreens {
    companion object {
        /**
         * Shared by every test of a subclass, so each test sets signedToday itself before
         * launching.
         */
        val backend = Backend()

        @BeforeClass
        @JvmStatic
        fun startBackend() = StartDriver.startBackend(backend)

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    protected lateinit var activity: Activity

    @After
    fun close() = HomeDriver.closeAll()

    @Before
    fun signedIn() {
        StartDriver.assumeStartChainInBuild()
        HomeDriver.signIn(backend)
    }

    /**
     * Without this step, a build number set by one test would stay in the JVM's system properties
     * and offer the update to the next test.
     */
    @After
    fun noNewerBuild() {
        System.clearProperty("pgyer.buildVersion")
        System.clearProperty("pgyer.downloadURL")
    }

    /**
     * Home counts as shown once the name of category 1 appears; getValue throws if the backend has
     * no category 1.
     */
    protected fun home() = HomeDriver.shows(compose, activity, backend.state.categories.getValue(1))

}

@RunWith(RobolectricTestRunner::class)
class MainPromptsTest : MainPromptsScreens() {
    @Test
    fun signInPromptShowsWhenTheMemberHasNotSignedInToday() {
        backend.state.signedToday = false
        activity = HomeDriver.launch(StartDriver.MAIN)
        assertTrue(HomeDriver.shows(compose, activity, "签到提醒"))
        HomeDriver.tap(compose, "残忍拒绝")
        // Declining must remove the prompt's text; the loop settles Compose 100 ms at a time until
        // the text is gone.
        assertTrue(StartDriver.idleUntil { HomeDriver.settle(compose, 100); "签到提醒" !in StartDriver.texts(compose, activity) })
    }

    @Test
    fun signInNowOpensThePointsPage() {
        backend.state.signedToday = false
        activity = HomeDriver.launch(StartDriver.MAIN)
        assertTrue(HomeDriver.shows(compose, activity, "签到提醒"))
        HomeDriver.tap(compose, "立即签到")
        val points = "com.velrarix.feature_home.integral.MyIntegralActivity" // where the member signs in
        // Takes started activities off the queue one by one until the points page turns up, since
        // other screens may start before it. Activities taken off here are no longer in the queue
        // afterwards.
        assertTrue(StartDriver.idleUntil { generateSequence { StartDriver.nextStarted(activity) }.any { it.component?.className == points } })
    }

    @Test
    fun noSignInPromptOnceTheMemberSignedInToday() {
        backend.state.signedToday = true // what a sign-in on the points page leaves
        activity = HomeDriver.launch(StartDriver.MAIN)
        assertTrue(home())
        assertFalse(StartDriver.texts(compose, activity).contains("签到提醒"))
    }

    @Test
    fun newerBuildIsOfferedDownloadedAndHandedToTheInstaller() {
        backend.state.signedToday = true
        // With 4.0.32 the update prompt appears; with 4.0.31, in NoUpdatePromptTest, it does not.
        System.setProperty("pgyer.buildVersion", "4.0.32")
        // The download URL is the backend's download path, appended to the base URL read from a
        // system property.
        System.setProperty("pgyer.downloadURL", System.getProperty("ihelmet.baseUrl") + "marketing/app/download")
        // Granted before launch, so no permission request comes between the update tap and the
        // settings screen the test expects next.
        shadowOf(StartDriver.app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_AUDIO)
        activity = HomeDriver.launch(StartDriver.MAIN)
        assertTrue(HomeDriver.shows(compose, activity, "软件更新提示 4.0.32"))

        HomeDriver.tap(compose, "立即更新")
        assertTrue(StartDriver.idleUntil { shadowOf(activity).peekNextStartedActivityForResult() != null })
        val settings = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.action)
        // Answering the settings screen with RESULT_OK lets the update carry on to the download.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_OK, null)
        // the first started service that is the download (the location SDK starts its own)
        val download = generateSequence { shadowOf(StartDriver.app).nextStartedService }
            .first { it.component?.className == DownLoadService::class.java.name }
        // Robolectric only records the service start, so the service is built from the recorded
        // intent and its onStartCommand is run with flags 0 and start id 1.
        Robolectric.buildService(DownLoadService::class.java, download).create().startCommand(0, 1)

        var install: Intent? = null // the installer, among the screens started meanwhile
        // Each pass takes one started activity off the queue and keeps it only if it is an
        // ACTION_VIEW intent; any other started activity is dropped.
        assertTrue(StartDriver.idleUntil { install = StartDriver.nextStarted(activity)?.takeIf { it.action == Intent.ACTION_VIEW }; install != null })
        assertEquals("application/vnd.android.package-archive", install!!.type)
        val apk = File(StartDriver.app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "ihelmet.apk")
        // The file at the fixed name in the app's external Downloads directory must hold exactly
        // the backend's APK bytes.
        assertArrayEquals(backend.state.home.apk, apk.readBytes())
    }

}

/** In a class (and JVM) of its own: after the class's other screens its home page did not get idle. */
@RunWith(RobolectricTestRunner::class)
class NoUpdatePromptTest : MainPromptsScreens() {
    @Test
    fun noUpdateDialogWithoutANewerBuild() {
        backend.state.signedToday = true
        // Same setup as the update test but with 4.0.31, which must not be offered as an update.
        System.setProperty("pgyer.buildVersion", "4.0.31")
        System.setProperty("pgyer.downloadURL", System.getProperty("ihelmet.baseUrl") + "marketing/app/download")
        activity = HomeDriver.launch(StartDriver.MAIN)
        assertTrue(home())
        assertFalse(StartDriver.texts(compose, activity).any { it.startsWith("软件更新提示") })
    }
}
