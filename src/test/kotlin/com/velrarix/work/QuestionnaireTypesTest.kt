package com.velrarix.work

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.velrarix.core_common.cache.UserCache
import com.velrarix.feature_work.R
import com.velrarix.feature_work.devices.base.question.QuestionActivity
import com.velrarix.feature_work.devices.base.question.QuestionFactory
import com.velrarix.start.StartDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** The questionnaires other than the comb's first hair-loss visit: the helmet's, the reused answers, the white-hair follow-up. */
class QuestionnaireTypesTest : QuestionnaireScreens() {
    private val opened = mutableListOf<ActivityController<Activity>>()

    /** Opens [intent]'s screen; each is destroyed after the test (the photo page shares its model with the next one). */
    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().also { opened += it }.get()

    @After
    fun close() = opened.reversed().forEach { it.pause().stop().destroy() }

    private fun cards(n: Int) = (0 until n).map { it to R.id.iv_image }

    /** Picks a photo for each (card, picture), submits, and returns the visit the stand-in then holds. */
    private fun submit(upload: Activity, pictures: List<Pair<Int, Int>>): Map<String, Any?> {
        val visits = backend.state.work.questionnaires.size
        pictures.forEachIndexed { i, (row, image) ->
            val uploaded = backend.state.uploads.size
            pickPhoto(upload, row, "v$i.jpg", image)
            assertTrue(WorkDriver.idleUntil { backend.state.uploads.size == uploaded + 1 })
        }
        submitPhotos(upload)
        assertTrue(WorkDriver.idleUntil { backend.state.work.questionnaires.size > visits })
        return backend.state.work.questionnaires.last()
    }

    private fun sentPhoto(visit: Map<String, Any?>, field: String, photo: Int, of: Int) =
        assertTrue("$visit", visit[field].toString().endsWith(backend.state.uploads.takeLast(of)[photo]))

    @Test
    fun theHelmetsFirstVisitIsAnsweredFromItsTreatmentScreenAndThenAwaitsTheDoctor() {
        backend.state.work.questionnaires.removeAll { it["kind"] == "patient" } // no helmet visit (another test of the class holds one)
        val treat = start(WorkDriver.helmetIntent(backend))
        // a member the archive shows without a first visit is sent from "proposals" to the helmet's questionnaire
        StartDriver.handRouterThisApp() // the router keeps an earlier test's Application
        treat.findViewById<View>(R.id.tv_proposes)!!.performClick()
        val question = start(WorkDriver.waitForStarted(treat)!!)
        assertTrue(WorkDriver.idleUntil { StartDriver.findByText(question.window.decorView, "家族是否有脱发史") != null })
        options(question, "有").forEach { it.performClick() } // hair loss in the family, another illness
        button(question, "越脱越慢").performClick()
        button(question, "完成").performClick()
        val sent = submit(start(WorkDriver.waitForStarted(question)!!), cards(4))
        assertEquals("patient", sent["kind"])
        assertEquals(listOf("0", "是", "0", "1"), listOf("hereditaryHairLoss", "flowlayout_is_relative", "diseaseHistory", "hairLossSpeed").map { sent[it] })
        sentPhoto(sent, "topViewUrl", 0, 4)
        sentPhoto(sent, "partialViewUrl", 3, 4)
        // no programme on it yet: "proposals" now tells that the doctor has still to diagnose
        while (StartDriver.nextStarted(treat) != null) Unit // the photo picker's pages, started on the way
        treat.findViewById<View>(R.id.tv_proposes)!!.performClick()
        val proposals = start(WorkDriver.waitForStarted(treat)!!)
        assertTrue(WorkDriver.idleUntil { proposals.getString(R.string.question_submit_success_hint_comb) in WorkDriver.texts(proposals) })
    }

    @Test
    fun aFirstHairLossVisitReusesTheAnswersOfTheHelmetsFirstVisit() {
        // the member's helmet first visit as the server holds it, and the archive's word that there is one
        backend.state.work.questionnaires += mutableMapOf("kind" to "patient", "id" to "9", "hereditaryHairLoss" to "0",
            "diseaseHistory" to "1", "hairLossSpeed" to "2")
        UserCache.hasFirstQuestion = true
        val select = start(WorkDriver.routed("/Work/ActivityFirstQuestionSelect", Bundle().apply { putBoolean("param_back_hint", true) }))
        select.findViewById<View>(R.id.cv_alopecia_problem)!!.performClick()
        var reuse: View? = null
        assertTrue(WorkDriver.idleUntil { ShadowDialog.getLatestDialog()?.window?.decorView?.let { StartDriver.findByText(it, "延用") }?.also { reuse = it } != null })
        reuse!!.performClick()
        val sent = submit(start(WorkDriver.waitForStarted(select)!!), cards(4))
        assertEquals("alopeciaPatient", sent["kind"])
        assertEquals(listOf("0", "1", "2"), listOf("hereditaryHairLoss", "diseaseHistory", "hairLossSpeed").map { sent[it] })
        UserCache.hasFirstQuestion = false
    }

    @Test
    fun aWhiteHairFollowUpSendsItsAnswersAndSevenPhotos() {
        // the comb's treatment screen routes a white-hair member due for a follow-up here (state 7)
        val question = start(WorkDriver.routed("/Work/Question", Bundle().apply { putInt("param_type", 4); putBoolean("param_back_hint", true) }))
        assertTrue(WorkDriver.idleUntil { StartDriver.findByText(question.window.decorView, "白发是否减少") != null })
        button(question, "否").performClick()
        button(question, "完成").performClick()
        // top, right, left, front, and the part card with three pictures
        val sent = submit(start(WorkDriver.waitForStarted(question)!!), cards(4) + listOf(4 to R.id.iv_image, 4 to R.id.iv_image2, 4 to R.id.iv_image3))
        assertEquals("whiteFollowUp", sent["kind"])
        assertTrue("$sent", sent["content"].toString().contains("\"answer\":\"否\",\"alias\":\"whiteLess\""))
        sentPhoto(sent, "rightViewUrl", 1, 7)
        sentPhoto(sent, "leftViewUrl", 2, 7)
        sentPhoto(sent, "partialViewUrlThree", 6, 7)
    }

    @Test
    fun theQuestionnairesOwnStartOpensTheTypeItIsGivenAndAsksBeforeLeaving() {
        QuestionActivity.startActivity(StartDriver.app, true, QuestionFactory.TYPE_FOLLOW_WHITE_COMB)
        val question = start(shadowOf(StartDriver.app).nextStartedActivity)
        assertTrue(WorkDriver.idleUntil { StartDriver.findByText(question.window.decorView, "白发是否减少") != null })
        question.findViewById<View>(com.velrarix.core_common.R.id.iv_base_back)!!.performClick()
        assertTrue(WorkDriver.idleUntil { ShadowDialog.getLatestDialog()?.window?.decorView?.let { StartDriver.findByText(it, "您确定要跳过随诊环节？") } != null })
        assertTrue(!question.isFinishing)
    }
}
