/*
 * Tests TreatHelmetActivity once the helmet works. A short session must end with an uploaded
 * finished record and a disconnect hint whose link opens a solution image. Overlapping record
 * uploads must stay separate, voice taps must switch the icon, and the light-mode view must show
 * seven areas. working() sets minuteMillis and waits for 工作中, and @After clears the property.
 * CombProposalTest opens the comb's effect, proposal and history screens, and a white-hair
 * proposal built from seeded backend state.
 */
package com.velrarix.work

import android.app.Activity
import android.os.Bundle
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.velrarix.backend.Backend
import com.velrarix.feature_work.R
import com.velrarix.feature_work.devices.helmet.HelmetCache
import com.velrarix.feature_work.devices.helmet.work.TreatHelmetActivity
import com.velrarix.start.StartDriver
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The helmet's session, its voice and its light-mode view, on TreatHelmetActivity opened as the device tab's tile opens it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h800dp")
class HelmetSessionTest {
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
    fun signedIn() {
        WorkDriver.signIn(backend)
        StartDriver.handRouterThisApp()
    }

    @After
    fun minutes() {
        System.clearProperty("fastble.minuteMillis")
    }

    /**
     * The minuteMillis set before launch shapes how long the session runs; the method returns once
     * the status reads 工作中, within 15 s.
     */
    private fun working(minuteMillis: String): Activity {
        System.setProperty("fastble.minuteMillis", minuteMillis)
        val treat = WorkDriver.launch<Activity>(WorkDriver.helmetIntent(backend))
        assertTrue(WorkDriver.idleUntil(15_000) { treat.findViewById<TextView>(R.id.tv_status)!!.text == "工作中" })
        return treat
    }

    /**
     * Searches depth first, child by child, for the first TextView whose text holds a
     * ClickableSpan; returns null when none has one.
     */
    private fun link(view: View): TextView? = when {
        view is TextView && (view.text as? Spanned)?.getSpans(0, view.length(), ClickableSpan::class.java)?.isNotEmpty() == true -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { link(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun aSessionEndsWithItsRecordUploadedAndTheDisconnectHintLinksToTheSolution() {
        // The 30 minuteMillis lets the session reach its end within the 15 s wait, as the finished
        // record checked below requires.
        val treat = working("30")
        assertTrue(WorkDriver.idleUntil(15_000) { backend.state.work.helmetRecords.any { it["isFinish"] == true } })
        var hint: TextView? = null
        // Looks for the link in the latest dialog on each poll and keeps it in hint once found.
        assertTrue(WorkDriver.idleUntil { ShadowDialog.getLatestDialog()?.let { link(it.window!!.decorView) }?.also { hint = it } != null })
        val text = hint!!.text as Spanned
        // The hint's text must end with the four characters 解决方案.
        assertEquals("解决方案", text.subSequence(text.length - 4, text.length).toString())
        // There must be exactly one clickable span; its onClick is called directly in place of a
        // tap.
        text.getSpans(0, text.length, ClickableSpan::class.java).single().onClick(hint!!)
        val photo = WorkDriver.waitForStarted(treat)!!
        // The started intent carries the image address, which must end with the helmet's solution
        // image path.
        assertTrue(photo.getStringExtra("intent_key_img_url")!!.endsWith("/img/solve/iHelmet.png"))
        treat.finish()
    }

    @Test
    fun aRecordFinishedWhileAnUploadIsHeldIsSentAloneAndStaysCachedUntilItsOwnUploadSucceeds() {
        val treat = working("600000")
        WorkDriver.idleUntil { HelmetCache.getTreatmentRecordList().isEmpty() } // the connect's own upload (the device's last record) is done
        // Passes the helmet's route, its backend record list, the view model's listener and a
        // reader of HelmetCache.
        val sent = WorkDriver.uploadsWhileTheFirstIsHeld(backend, "/marketing/treatmentRecords/addUserRecords", backend.state.work.helmetRecords,
            (treat as TreatHelmetActivity).mViewModel.dispatchDataListener) { HelmetCache.getTreatmentRecordList() }
        // Expects two uploads of one record each, so the record finished during the hold is sent
        // alone.
        assertEquals(listOf(listOf(1_000L), listOf(2_000L)), sent)
        // Only the later record stays cached, and the cache is emptied for the other tests.
        assertEquals(2_000L, HelmetCache.getTreatmentRecordList().single().createDtm)
        HelmetCache.saveTreatmentRecordList(mutableListOf())
        treat.finish()
    }

    @Test
    fun voiceTapsTurnTheHelmetsVoiceOnAndOff() {
        val treat = working("600000")
        val voice = treat.findViewById<TextView>(R.id.tv_vocality)!!
        // Polls until the top compound drawable was created from the given resource.
        fun shows(icon: Int) = WorkDriver.idleUntil { voice.compoundDrawables[1]?.let { shadowOf(it).createdFromResId } == icon }
        // The first tap must show the voice-on icon, and the second the closed one.
        voice.performClick()
        assertTrue(shows(R.drawable.treat_ic_helmet_vocality))
        voice.performClick()
        assertTrue(shows(R.drawable.treat_ic_helmet_vocality_close))
        treat.finish()
    }

    @Test
    fun theLightModeViewShowsTheSevenAreasWhileWorking() {
        val treat = working("600000")
        // The light-model entry must show the light frame, with all seven area images visible and
        // holding a drawable.
        treat.findViewById<View>(R.id.tvLightModel)!!.performClick()
        assertTrue(WorkDriver.idleUntil { treat.findViewById<View>(R.id.flDeviceLight)!!.isShown })
        val areas = listOf(R.id.iv_first, R.id.iv_secend, R.id.iv_third, R.id.iv_four, R.id.iv_five, R.id.iv_six, R.id.iv_seven)
        assertTrue(areas.all { treat.findViewById<ImageView>(it)!!.let { v -> v.isShown && v.drawable != null } })
        treat.finish()
    }
}

/** The comb's proposals from its tile (the seeded reviewed visit), and a white-hair proposal from its history: its type, advice and the visit's photos. */
class CombProposalTest : DeviceScreens() {
    @Test
    fun theCombTilesProposalItsHistoryAndItsEffectPhotosShowTheReviewedVisit() {
        val main = WorkDriver.deviceTab(backend)
        // The tile is found on the device tab by its "comb SC16Pro" label.
        val treat = WorkDriver.launch<Activity>(WorkDriver.openTile(main.get(), "comb SC16Pro"))
        treat.findViewById<View>(R.id.cl_effect)!!.performClick() // 疗效评估
        val effect = WorkDriver.launch<Activity>(WorkDriver.waitForStarted(treat)!!)
        // The reviewed visit's date, 2024-05-20, must show, and its first effect row must hold
        // four photos.
        assertTrue(WorkDriver.idleUntil { "2024-05-20" in WorkDriver.texts(effect) })
        val photos = effect.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_effect)!!.getChildAt(0)
            .findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_effect_image)!!
        assertEquals(4, photos.adapter!!.itemCount)
        effect.finish()
        treat.findViewById<View>(R.id.cl_proposes)!!.performClick() // 专家建议
        val proposal = WorkDriver.launch<Activity>(WorkDriver.waitForStarted(treat)!!)
        assertTrue(WorkDriver.idleUntil { WorkDriver.texts(proposal).containsAll(listOf("每日梳头10分钟", "早睡")) })
        // The proposal's 历史报告 text opens the history, which must list the 2024-05-21 report.
        StartDriver.findByText(proposal.window.decorView, "历史报告")!!.performClick()
        val history = WorkDriver.launch<Activity>(WorkDriver.waitForStarted(proposal)!!)
        assertTrue(WorkDriver.idleUntil { "2024-05-21" in WorkDriver.texts(history) })
        listOf(history, proposal, treat).forEach { it.finish() }
        // Takes the device tab through the rest of its lifecycle.
        main.pause().stop().destroy()
    }

    @Test
    fun aWhiteHairProposalFromTheHistoryShowsTheAdviceAndTheVisitsPhotos() {
        WorkDriver.signIn(backend)
        // Adds a white-hair proposal for patient 4, and that patient's seven view photos, so the
        // history lists the proposal and the proposal shows its advice and photos.
        backend.state.work.combProposals.getValue("white") += mapOf("id" to 8, "patientId" to 4, "type" to 1, "createDtm" to 1716192000000L,
            "whiteHairDegree" to 1, "whiteHairType" to 1, "ihelmetAdvice" to "每日梳头两次", "lifeAdvice" to "少熬夜", "drugAdvice" to "", "othersAdvice" to "")
        backend.state.work.patients["4"] = listOf("topViewUrl", "leftViewUrl", "rightViewUrl", "beforeViewUrl", "partialViewUrlOne",
            "partialViewUrlTwo", "partialViewUrlThree").associateWith { "/img/w/$it.png" } + mapOf("id" to 4, "createDtm" to 1716192000000L)
        // Opened with param_type 3, the same type the follow-up test routes the proposals with.
        val history = WorkDriver.launch<Activity>(WorkDriver.routed("/Work/HistoryProposes", Bundle().apply { putInt("param_type", 3) }))
        assertTrue(WorkDriver.idleUntil { "2024-05-20" in WorkDriver.texts(history) })
        history.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rc_history_report)!!.getChildAt(0)
            .findViewById<View>(R.id.history_report_item)!!.performClick()
        val proposal = WorkDriver.launch<Activity>(WorkDriver.waitForStarted(history)!!)
        // The screen must show the two advice texts and 白发情况：非遗传性白发 for this proposal, whose
        // whiteHairType is 1.
        assertTrue(WorkDriver.idleUntil { WorkDriver.texts(proposal).containsAll(listOf("每日梳头两次", "少熬夜", "白发情况：非遗传性白发")) })
        val photos = proposal.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_proposes_image)!!
        // All seven photo fields of patient 4 must become items.
        assertEquals(7, photos.adapter!!.itemCount)
        proposal.finish()
        history.finish()
    }
}
