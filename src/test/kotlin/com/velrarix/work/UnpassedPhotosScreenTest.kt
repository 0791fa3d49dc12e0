package com.velrarix.work

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.velrarix.core_common.cache.UserCache
import com.velrarix.feature_work.R
import com.velrarix.feature_work.common.proposes.ProposesImgUnPassActivity
import com.velrarix.start.StartDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.io.File
import java.time.Duration

/** The unpassed photos of a white-hair follow-up visit taken again on ProposesImgUnPassActivity (nothing in the app starts it yet). */
class UnpassedPhotosScreenTest : QuestionnaireScreens() {
    /** Taps slot [slot] of row [row] and hands back [name] as the photo picked in the gallery. */
    private fun pick(activity: Activity, row: Int, slot: Int, name: String) {
        val list = activity.findViewById<RecyclerView>(R.id.rc_picunpass_list)!!
        WorkDriver.idleUntil { list.findViewHolderForAdapterPosition(row) != null }
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1)) // the gallery ignores a tap within 0.6 s of its last one
        list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(slot)!!.performClick()
        WorkDriver.idleUntil(300) { false }
        val photo = File(StartDriver.app.cacheDir, name).apply { writeBytes(ByteArray(64) { it.toByte() }) }
        SelectorProviders.getInstance().selectorConfig.onResultCallListener
            .onResult(arrayListOf(LocalMedia().apply { path = photo.path; realPath = photo.path; mimeType = "image/jpeg" }))
        SelectorProviders.getInstance().destroy()
        while (StartDriver.nextStarted(activity) != null) Unit // the gallery's own screen, started by the tap
    }

    @Test
    fun unpassedPhotosArePickedPerSlotAndSentToTheVisit() {
        // a white-hair follow-up visit whose top view (0) and two part views (4, 5) did not pass
        val visit = mutableMapOf<String, Any?>("kind" to "whiteFollowUp", "id" to "9")
        backend.state.work.questionnaires += visit
        UserCache.cid = "9"
        val screen = WorkDriver.launch<Activity>(Intent().setClassName(StartDriver.app, ProposesImgUnPassActivity::class.java.name)
            .putExtra(ProposesImgUnPassActivity.INTENT_KEY_POSITIONS, "0,4,5")
            .putExtra(ProposesImgUnPassActivity.INTENT_KEY_LEVEL, ProposesImgUnPassActivity.INTENT_VALUE_LEVEL_FOLLOW))
        val list = screen.findViewById<RecyclerView>(R.id.rc_picunpass_list)!!
        assertTrue(WorkDriver.idleUntil { list.findViewHolderForAdapterPosition(1) != null })
        assertEquals(2, list.adapter!!.itemCount) // a top row and one part row of two photos
        val texts = WorkDriver.texts(screen)
        assertTrue("$texts", screen.getString(R.string.question_top_view) in texts && screen.getString(R.string.question_part_view) in texts)
        val part = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertTrue(part.findViewById<View>(R.id.btn_unPicPass2)!!.isShown)
        assertFalse(part.findViewById<View>(R.id.btn_unPicPass3)!!.isShown)

        pick(screen, 0, R.id.btn_unPicPass, "top.jpg")
        pick(screen, 1, R.id.btn_unPicPass, "part1.jpg")
        val upload = screen.findViewById<View>(R.id.btn_updata_picunpass)!!
        upload.performClick() // the second part photo is still missing: nothing is sent
        WorkDriver.idleUntil(1_000) { false }
        assertNull(visit["files"])
        assertNull(shadowOf(screen).nextStartedActivity)

        pick(screen, 1, R.id.btn_unPicPass2, "part2.jpg")
        upload.performClick()
        assertTrue(WorkDriver.idleUntil { visit["files"] != null })
        assertEquals(listOf("top.jpg", "part1.jpg", "part2.jpg"), (visit["files"] as List<*>).map { it.toString().substringAfterLast('/') })
        assertEquals("0,4,5", visit["type"])
        // then the white-hair proposals, which may go back
        val next = WorkDriver.waitForStarted(screen)!!
        assertEquals("com.velrarix.feature_work.devices.comb.proposes.white.ProposesWhiteCombActivity", next.component!!.className)
        assertTrue(next.getBooleanExtra("param_back_hint", false))
        screen.finish()
    }
}
