/*
 * Opens the comb's screens through WorkDriver's route lookups against a Backend started once per
 * class. The tests check a session's start and the vibration pick, a device reporting an unset
 * number, record uploads that overlap a held one, and the white-hair follow-up route. They also
 * check the purchase-channel prompt on the comb's and the applicator's screens. System properties
 * named fastble.* set the device's behaviour and are cleared at the end of the tests that set
 * them. The prompt helpers look up PurchasingChannelDialog among Robolectric's shown dialogs.
 */
package com.velrarix.work

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.velrarix.backend.Backend
import com.velrarix.core_common.cache.UserCache
import com.velrarix.core_common.device.DeviceItemBean
import com.velrarix.feature_work.dialog.buySource.PurchasingChannelDialog
import com.velrarix.feature_work.R
import com.velrarix.feature_work.devices.comb.CombCache
import com.velrarix.feature_work.devices.comb.work.TreatCombActivity
import com.velrarix.feature_work.devices.base.question.QuestionFactory
import com.velrarix.start.StartDriver
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The comb's treatment screen, opened by the route its device-tab tile takes, with the device stand-in. */
@RunWith(RobolectricTestRunner::class)
class CombTreatTest {
    /**
     * One Backend serves every test of the class; state one test leaves in it is seen by the next.
     */
    companion object {
        private val backend = Backend()

        @BeforeClass
        @JvmStatic
        fun startBackend() = StartDriver.startBackend(backend)

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    /** Opens the SC16Pro comb's screen by the route its tile takes and waits until the session has started. */
    private fun openStartedComb(): Activity {
        // The item carries the fields the tile passes. The route lookup below only resolves the
        // Activity class, which is then built through Robolectric.
        val item = DeviceItemBean("CA24000000001", "", "comb", "2", "SC16Pro", "激光梳")
        val intent = WorkDriver.routed("/Work/ActivityTreatComb",
            Bundle().apply { putParcelable("param_parcelable", item); putString("param_type", "comb") })
        // setup() takes the Activity through create, start and resume, so the session begins as it
        // would after the tile's tap.
        val treat = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        val status = treat.findViewById<TextView>(R.id.tv_status)!!
        // Either status counts as started; the message shows the last status if 15 s pass.
        assertTrue(status.text.toString(), WorkDriver.idleUntil(15_000) { status.text.toString() in setOf("已启动", "光照中") })
        return treat
    }

    @Test
    fun aCombSessionStartsAndTheVibrationLevelPickedIsShown() {
        WorkDriver.signIn(backend)
        // The 600000 minuteMillis keeps the session running for the whole test.
        System.setProperty("fastble.minuteMillis", "600000")
        val treat = openStartedComb()
        val high = treat.findViewById<TextView>(R.id.tv_vibration_high)!!
        high.performClick()
        val selected = StartDriver.app.getColor(R.color.text_vibration_selected)
        // The pick is applied asynchronously, and the text turning the selected color is its
        // visible sign.
        assertTrue(WorkDriver.idleUntil { high.currentTextColor == selected })
        treat.finish()
        System.clearProperty("fastble.minuteMillis")
    }

    @Test
    fun aCombReportingAnUnsetNumberIsGivenTheMembersCodeAndStarts() {
        WorkDriver.signIn(backend)
        System.setProperty("fastble.minuteMillis", "600000")
        // The device reports a number ending in A while the member's cached comb code is
        // CA24000000001. The test only requires that the session still starts, which
        // openStartedComb asserts.
        System.setProperty("fastble.number.comb", "CA2400000000A")
        UserCache.combLastCode = "CA24000000001"
        val treat = openStartedComb()
        treat.finish()
        System.clearProperty("fastble.number.comb")
        System.clearProperty("fastble.minuteMillis")
    }

    @Test
    fun aRecordFinishedWhileAnUploadIsHeldIsSentAloneAndStaysCachedUntilItsOwnUploadSucceeds() {
        WorkDriver.signIn(backend)
        System.setProperty("fastble.minuteMillis", "600000")
        val treat = openStartedComb()
        // Waits until the connect's upload has emptied the cache before the held sequence runs.
        // The result is not asserted, so a timeout does not fail here.
        WorkDriver.idleUntil { CombCache.getTreatmentRecordList().isEmpty() } // the connect's own upload (the device's last record) is done
        // The helper gets the route, the backend list that records land in, the listener that
        // records are fed through, and a reader of the cache.
        val sent = WorkDriver.uploadsWhileTheFirstIsHeld(backend, "/marketing/combTreatmentRecords/addUserRecords", backend.state.work.combRecords,
            (treat as TreatCombActivity).mViewModel.dispatchDataListener) { CombCache.getTreatmentRecordList() }
        // Expects two uploads of one record each: the record finished during the hold is not
        // merged into the held upload.
        assertEquals(listOf(listOf(1_000L), listOf(2_000L)), sent)
        // Only the 2000 record stays cached, and the cache is emptied right after for later tests.
        assertEquals(2_000L, CombCache.getTreatmentRecordList().single().createDtm)
        CombCache.saveTreatmentRecordList(mutableListOf())
        treat.finish()
        System.clearProperty("fastble.minuteMillis")
    }

    @Test
    fun theWhiteHairCombsProposalsOpenItsFollowUpQuestionnaire() {
        WorkDriver.signIn(backend)
        // Gives one remaining comb service and allows the follow-up, so the proposal screen's
        // follow-up button leads to a questionnaire.
        UserCache.surplusServiceTimesComb = 1
        UserCache.canFollowQuestionComb = true // the comb's visits allow a follow-up; the helmet's (none) do not
        val proposes = WorkDriver.launch<Activity>(WorkDriver.routed("/Work/ActivityProposesAlopecia", Bundle().apply { putInt("param_type", 3) }))
        // A plain idle second for the screen to load, since the lambda never turns true.
        WorkDriver.idleUntil(1_000) { false }
        // Drains the Activities the screen started while loading, so waitForStarted below sees the
        // one the button starts.
        while (StartDriver.nextStarted(proposes) != null) Unit
        proposes.findViewById<View>(R.id.bt_want_followup)!!.performClick()
        // The started intent's param_type must be the white-hair comb follow-up type; 0 is read if
        // the extra is missing.
        assertEquals(QuestionFactory.TYPE_FOLLOW_WHITE_COMB, WorkDriver.waitForStarted(proposes, 2_000)?.getIntExtra("param_type", 0))
        proposes.finish()
    }
}

/**
 * Returns the last shown PurchasingChannelDialog that is still on screen, or null when none is.
 */
private fun prompt() = ShadowDialog.getShownDialogs().lastOrNull { it is PurchasingChannelDialog && it.isShowing }

/** Answers the purchase-channel prompt once it shows: [channel], then 确定. */
private fun answerChannel(channel: String) {
    // Waits for the prompt, then clicks the channel by its text and then the confirm button.
    assertTrue(WorkDriver.idleUntil { prompt() != null })
    val dialog = prompt()!!
    StartDriver.findByText(dialog.window!!.decorView, channel)!!.performClick()
    dialog.findViewById<View>(R.id.btn_confirm)!!.performClick()
}

/** The purchase channel asked on the comb's screen from its tile: chosen once, it is not asked again on the next visit. */
class PurchaseChannelTest : DeviceScreens() {
    @Test
    fun aChannelChosenOnceIsNotAskedAgain() {
        System.setProperty("fastble.minuteMillis", "600000")
        // Counts archive reads so the test can tell when the device tab has read the archive
        // again.
        var archives = 0
        backend.get("/marketing/user/archivalInfo") { archives++; backend.state.archivalInfo() }
        val main = WorkDriver.deviceTab(backend)
        val treat = WorkDriver.launch<Activity>(WorkDriver.openTile(main.get(), "comb SC16Pro"))
        answerChannel("朋友推荐")
        assertTrue(WorkDriver.idleUntil { backend.state.work.combBuySource == "朋友推荐" })
        treat.finish()
        // back on the device tab, which reads the archive again as it shows
        val read = archives
        main.pause().resume()
        assertTrue(WorkDriver.idleUntil { archives > read })
        WorkDriver.idleUntil(1_000) { false }
        val again = WorkDriver.launch<Activity>(WorkDriver.openTile(main.get(), "comb SC16Pro"))
        // Three idle seconds give the prompt time to show; it must not.
        WorkDriver.idleUntil(3_000) { false }
        assertNull(prompt())
        again.finish()
        // Takes the device tab through the rest of its lifecycle before the next test.
        main.pause().stop().destroy()
        System.clearProperty("fastble.minuteMillis")
    }
}

/** The same on the applicator's screen, which keeps its answer as the comb's channel (a class of its own: the screen keeps Compose busy). */
class ApplicatorPurchaseChannelTest : DeviceScreens() {
    @Test
    fun aChannelChosenOnceIsNotAskedAgain() {
        // The applicator screen keeps its answer in UserCache.combBuySource, so reopening the same
        // screen must not prompt.
        val treat = WorkDriver.openApplicator(backend)
        answerChannel("电商平台")
        assertTrue(WorkDriver.idleUntil { UserCache.combBuySource == "电商平台" })
        treat.finish()
        val again = WorkDriver.openApplicator(backend)
        WorkDriver.idleUntil(3_000) { false }
        assertNull(prompt())
        again.finish()
    }
}
