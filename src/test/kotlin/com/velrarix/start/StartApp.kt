package com.velrarix.start

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.velrarix.backend.Backend
import com.velrarix.core_common.cache.UserCache
import com.velrarix.feature_home.R
import java.io.File
import org.junit.AfterClass
import org.junit.Assume.assumeTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * Not a test: the launcher that the README's "Start" command runs (-Dtest=StartApp -Dstart=true). It starts the
 * backend stand-in, opens the real MyApplication's launcher, accepts the privacy consent as a user would, goes on to
 * MainActivity and prints what each of the four tabs shows, saving target/start/<tab>.png where Robolectric has its
 * native graphics (else it prints only). Skipped in ordinary test runs.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    companion object {
        private val backend = Backend()
        private val started get() = System.getProperty("start") == "true"

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            if (started) StartDriver.startBackend(backend)
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()

        /** Robolectric's native graphics runtime ships for this OS and CPU (none for linux/aarch64). */
        fun nativeGraphics(): Boolean {
            val os = System.getProperty("os.name").lowercase().let { if (it.startsWith("mac")) "mac" else if (it.startsWith("win")) "windows" else "linux" }
            val arch = System.getProperty("os.arch").lowercase().let { if (it == "amd64" || it == "x86_64") "x86_64" else "aarch64" }
            val loader = Thread.currentThread().contextClassLoader ?: ClassLoader.getSystemClassLoader()
            return listOf("librobolectric-nativeruntime.so", "librobolectric-nativeruntime.dylib", "robolectric-nativeruntime.dll")
                .any { loader.getResource("native/$os/$arch/$it") != null }
        }
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun startWithScreenshots() {
        assumeTrue(started && nativeGraphics())
        start(screenshots = true)
    }

    @Test
    fun startPrintOnly() {
        assumeTrue(started && !nativeGraphics())
        start(screenshots = false)
    }

    private fun start(screenshots: Boolean) {
        StartDriver.assumeStartChainInBuild()
        UserCache.saveGuidePageOpened(true)
        UserCache.saveToken("token-${backend.state.phone}")
        val splash = StartDriver.launch(StartDriver.SPLASH)
        println("[start] ${splash.javaClass.simpleName} shows the consent dialog: ${StartDriver.tapDialogButton(StartDriver.AGREE)} (accepted)")
        StartDriver.findByText(splash.window.decorView, "跳过")?.performClick()
        var next = StartDriver.waitForStarted(splash)
        // an ad page with no skip button goes on by itself when its countdown ends
        if (next == null) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.SECONDS)
            next = StartDriver.waitForStarted(splash)
        }
        println("[start] next: ${next?.component?.className}")
        val main = StartDriver.launch(StartDriver.MAIN, next)
        compose.waitForIdle()
        // the first visit's guide over the home tab: a user taps through its two steps
        for (step in listOf(R.string.view_h2_action, R.string.view_latest_action)) {
            compose.onNodeWithText(main.getString(step), useUnmergedTree = true).performClick()
            compose.waitForIdle()
        }
        val tabs = listOf(R.string.navigation_home, R.string.navigation_shop_cart, R.string.navigation_device, R.string.navigation_me)
        for (tab in tabs) {
            val label = main.getString(tab)
            compose.onNodeWithText(label, useUnmergedTree = true).performClick()
            StartDriver.idleUntil(3_000) { false }
            compose.waitForIdle()
            val routed = StartDriver.nextStarted(main)?.component?.className
            val texts = StartDriver.texts(compose, main).filter { it.isNotBlank() }
            println("[start] tab $label" + (routed?.let { " (opened $it)" } ?: "") + ": " + texts.joinToString(" | "))
            if (screenshots) println("[start] screenshot ${save(main.window.decorView, "tab-${tabs.indexOf(tab)}")}")
        }
    }

    private fun save(view: View, name: String): File {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val out = File("target/start/$name.png")
        out.parentFile.mkdirs()
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return out
    }
}
