package com.velrarix.work

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.velrarix.backend.Backend
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.feature_work.R
import com.velrarix.start.StartDriver
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The supplement the device tab asks for before a device's page: name, sex and birthday picked, then saved. */
@RunWith(RobolectricTestRunner::class)
class SupplementTest {
    companion object {
        private val backend = Backend()

        @BeforeClass
        @JvmStatic
        fun startBackend() = StartDriver.startBackend(backend)

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    @Before
    fun signedIn() = WorkDriver.signIn(backend)

    private fun tapInDialog(id: Int) {
        ShadowDialog.getLatestDialog()!!.findViewById<View>(id)!!.performClick()
        WorkDriver.idleUntil(200) { false }
    }

    @Test
    fun theSupplementIsSaved() {
        ActivityManager.router(ActivityManager.ACTIVITY_SUPPLEMENT)
        var started: android.content.Intent? = null
        WorkDriver.idleUntil { shadowOf(StartDriver.app).nextStartedActivity?.also { started = it } != null }
        val screen = WorkDriver.launch<android.app.Activity>(started!!)
        screen.findViewById<EditText>(R.id.edit_name)!!.setText("Li Ming")
        screen.findViewById<View>(R.id.rl_sex)!!.performClick()
        WorkDriver.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        tapInDialog(R.id.picker_sex) // the wheel moves from 男 to 女
        tapInDialog(R.id.btn_select_sex)
        assertEquals("女", screen.findViewById<TextView>(R.id.tv_sex)!!.text.toString())
        screen.findViewById<View>(R.id.rl_day)!!.performClick()
        WorkDriver.idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btn_select_birthday) != null }
        repeat(30) { tapInDialog(R.id.picker_year) } // from this year the wheel wraps to 1900, then on to 1929
        tapInDialog(R.id.btn_select_birthday)
        screen.findViewById<View>(R.id.register_next)!!.performClick()

        assertTrue(WorkDriver.idleUntil { backend.state.work.supplement != null })
        assertEquals("FEMALE", backend.state.work.supplement!!["gender"])
        assertEquals("Li Ming", backend.state.work.supplement!!["realName"])
    }
}
