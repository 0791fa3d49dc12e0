/*
 * Checks that NormalCenterDialog applies text and click handlers set both before and after show().
 * It also checks that a lifecycle listener registered after show() hears the creation once, and
 * that dismissDialog called from a button handler closes the dialog.
 */
package com.example.common_tools.dialog

import android.view.View
import android.widget.TextView
import androidx.activity.ComponentActivity
import com.example.common_tools.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** A dialog set up by view id before and after show(), as DialogManager builds them. */
@RunWith(RobolectricTestRunner::class)
class NormalCenterDialogTest {
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    @Test
    fun appliesSettingsMadeBeforeAndAfterShowAndTellsItsListener() {
        var created = 0
        var clicked = 0
        val dialog = NormalCenterDialog(activity)
            .setLayout(R.layout.dialog_normal_dark)
            .setText(R.id.dialog_title, "Title")
            .show()
        dialog.setText(R.id.dialog_context, "Body")
        dialog.setOnClickListener(R.id.btn_confirm) { clicked++; dialog.dismissDialog() }
        dialog.setLifecycleListener(object : NormalCenterDialog.LifecycleListener() {
            override fun onCreate(dialog: NormalCenterDialog) {
                created++
            }
        })
        // Runs the main looper so that work queued by show() happens. The settings and the
        // listener given after show() must already be in effect at that point.
        ShadowLooper.idleMainLooper()
        assertEquals(1, created)
        assertEquals("Title", dialog.getView<TextView>(R.id.dialog_title).text.toString())
        assertEquals("Body", dialog.getView<TextView>(R.id.dialog_context).text.toString())
        assertTrue(dialog.isShow)
        // The handler counts the click and then dismisses the dialog. Both the count and the
        // change in isShow therefore prove that the handler set after show() was bound.
        dialog.getView<View>(R.id.btn_confirm).performClick()
        assertEquals(1, clicked)
        assertFalse(dialog.isShow)
    }
}
