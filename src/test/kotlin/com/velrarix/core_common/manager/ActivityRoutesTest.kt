package com.velrarix.core_common.manager

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Route paths reach their Activities through ARouter, which can scan no dex files here. */
@RunWith(RobolectricTestRunner::class)
class ActivityRoutesTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun routerOpensTheActivityBoundToThePath() {
        assertTrue(ActivityManager.ACTIVITY_IMAGE_PAGER in ActivityRoutes.register())
        runCatching { ARouter.getInstance().destroy() } // a test before may have started ARouter with its own Application
        ActivityManager.init(app)

        ActivityManager.router(ActivityManager.ACTIVITY_IMAGE_PAGER)

        val started = shadowOf(app).nextStartedActivity
        assertEquals("com.velrarix.core_common.ui.activity.ImagePagerActivity", started.component?.className)
    }
}
