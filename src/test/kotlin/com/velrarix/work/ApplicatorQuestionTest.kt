package com.velrarix.work

import android.app.Activity
import com.velrarix.core_common.cache.UserCache
import com.velrarix.core_common.device.UserStateBean
import com.velrarix.feature_work.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The applicator's first visit taking on the answers of the member's first helmet visit (its treatment screen keeps Compose busy: a JVM of its own). */
class ApplicatorQuestionTest : QuestionnaireScreens() {
    @Test
    fun theFirstVisitContinuesWithTheHelmetVisitsAnswersAndNewPhotos() {
        backend.state.work.questionnaires += mutableMapOf("kind" to "patient", "id" to "2", "hairLossSpeed" to "0")
        UserCache.applicatorState = UserStateBean(UserStateBean.STATE_FIRST_QUESTION_ALOPECIC) // nothing in the program sets it yet
        val treat = WorkDriver.openApplicator(backend)
        val ask = WorkDriver.launch<Activity>(WorkDriver.waitForStarted(treat)!!)
        treat.finish()
        assertTrue(WorkDriver.idleUntil { WorkDriver.tapCompose(ask, "是") } && WorkDriver.tapCompose(ask, "下一步"))
        val upload = WorkDriver.launch<Activity>(WorkDriver.waitForStarted(ask)!!)
        for (row in 0 until 4) {
            pickPhoto(upload, row, "a$row.jpg")
            assertTrue(WorkDriver.idleUntil { backend.state.uploads.size == row + 1 })
        }
        submitPhotos(upload)
        assertTrue(WorkDriver.idleUntil { backend.state.work.questionnaires.size == 3 }) // after the seeded comb visit and the helmet's
        val sent = backend.state.work.questionnaires.last()
        assertEquals("alopeciaPatient", sent["kind"])
        assertEquals("0", sent["hairLossSpeed"])
        assertTrue("$sent", sent["partialViewUrl"].toString().endsWith("/files/4/${backend.state.uploads[3]}"))
        upload.finish()
    }
}
