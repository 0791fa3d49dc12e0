package com.velrarix.start

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Robolectric empties the main looper between the tests of a class, and with it a dispatch that Compose's
 * `AndroidUiDispatcher.Main` (a static, kept from test to test) may have posted. The dispatcher then counts that
 * dispatch as still to come and posts none again, the global snapshot's changes are never applied, and Compose never
 * gets idle in the next test. At each test's start this runs the tasks left waiting and clears those two marks.
 */
class ComposeDispatchAfterReset : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        val cls = Class.forName("androidx.compose.ui.platform.AndroidUiDispatcher")
        val main = cls.getDeclaredField("Main\$delegate").apply { isAccessible = true }.get(null) as Lazy<*>
        if (!main.isInitialized()) return
        val dispatcher = (main.value as kotlin.coroutines.CoroutineContext)[kotlin.coroutines.ContinuationInterceptor]!!
        cls.getDeclaredMethod("performTrampolineDispatch").apply { isAccessible = true }.invoke(dispatcher)
        for (mark in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")) {
            cls.getDeclaredField(mark).apply { isAccessible = true }.setBoolean(dispatcher, false)
        }
    }
}
