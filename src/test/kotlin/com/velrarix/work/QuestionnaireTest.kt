package com.velrarix.work

import android.Manifest
import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.velrarix.backend.Backend
import com.velrarix.core_common.cache.UserCache
import com.velrarix.feature_work.R
import com.velrarix.feature_work.devices.base.question.viewModel.ImgNoPassUploadViewModel
import com.velrarix.feature_work.devices.base.question.viewModel.QuestionViewModel
import com.velrarix.start.StartDriver
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import java.io.File
import java.time.Duration

/**
 * The questionnaires (job 11) and the unpassed photos sent again (job 12), as the comb's treatment screen routes to them.
 * The re-upload has a class (and JVM) of its own: after the questionnaire's picks the gallery ignored its pick.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h800dp")
abstract class QuestionnaireScreens {
    companion object {
        val backend = Backend()
        private var lastPick = 0L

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
        shadowOf(StartDriver.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.CAMERA,
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO)
    }

    protected fun open(path: String, extras: Bundle): Activity = WorkDriver.launch(WorkDriver.routed(path, extras))

    /** The question page's button ("完成" on the last page) and the option buttons, as the fragment builds them. */
    protected fun button(activity: Activity, text: String): View =
        StartDriver.findByText(activity.window.decorView, text) ?: error("no $text in ${WorkDriver.texts(activity)}")

    /** The option buttons that read [text], in page order. */
    protected fun options(activity: Activity, text: String): List<View> = mutableListOf<View>().apply {
        fun collect(v: View) { if (v is android.widget.CheckBox && v.text == text) add(v); if (v is android.view.ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i)) }
        collect(activity.window.decorView)
    }

    /** Taps 提交 once the screen holds each photo's address (the stand-in counts an upload before the app reads its answer). */
    protected fun submitPhotos(upload: Activity) {
        assertTrue(WorkDriver.idleUntil { QuestionViewModel.instance.imgUrls.none { it == null } })
        upload.findViewById<Button>(R.id.btn_submit)!!.performClick()
    }

    /** Taps photo card [row]'s picture [image], picks the gallery in the dialog, and hands back [name] as the picked photo. */
    protected fun pickPhoto(activity: Activity, row: Int, name: String, image: Int = R.id.iv_image) {
        val list = activity.findViewById<RecyclerView>(R.id.rv_photo)!!
        WorkDriver.idleUntil { list.findViewHolderForAdapterPosition(row) != null }
        val card = list.findViewHolderForAdapterPosition(row)!!.itemView
        if (!card.findViewById<View>(R.id.group_content)!!.isShown) { // a folded card opens on its header
            card.findViewById<View>(R.id.cl_part)!!.performClick()
            WorkDriver.idleUntil(300) { false }
        }
        list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(image)!!.performClick()
        // the gallery ignores a tap within 0.6 s of its last one, also of an earlier test (the clock starts again with each test)
        ShadowSystemClock.advanceBy(Duration.ofMillis(maxOf(60_000, lastPick + 60_000 - android.os.SystemClock.uptimeMillis())))
        lastPick = android.os.SystemClock.uptimeMillis()
        var album: View? = null
        WorkDriver.idleUntil { // the choice opens in a window of its own
            org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
                ?.let { StartDriver.findByText(it, "从相册选择") }?.also { album = it } != null
        }
        album!!.performClick()
        WorkDriver.idleUntil(300) { false }
        // the gallery (PictureSelector's own screen) hands back the photo the user picked
        val photo = File(StartDriver.app.cacheDir, name).apply { writeBytes(ByteArray(64) { it.toByte() }) }
        SelectorProviders.getInstance().selectorConfig.onResultCallListener
            .onResult(arrayListOf(LocalMedia().apply { path = photo.path; realPath = photo.path; mimeType = "image/jpeg" }))
        SelectorProviders.getInstance().destroy() // what the gallery's screen does as it closes
    }

    protected val backend get() = Companion.backend
}

class QuestionnaireTest : QuestionnaireScreens() {
    @Test
    fun aFirstHairLossQuestionnaireIsAnsweredWithItsPhotosAndTheServerHoldsIt() {
        // the comb's treatment screen routes a member without a first visit here (state 1)
        val select = open("/Work/ActivityFirstQuestionSelect", Bundle().apply { putBoolean("param_back_hint", true) })
        select.findViewById<View>(R.id.cv_alopecia_problem)!!.performClick()
        val question = WorkDriver.launch<Activity>(WorkDriver.waitForStarted(select)!!)
        assertTrue(WorkDriver.idleUntil { StartDriver.findByText(question.window.decorView, "家族是否有脱发史") != null })
        button(question, "无").performClick() // the first "无" is the family question's
        options(question, "无")[1].performClick()
        button(question, "越脱越快").performClick()
        button(question, "完成").performClick()

        val upload = WorkDriver.launch<Activity>(WorkDriver.waitForStarted(question)!!)
        for (row in 0 until 4) {
            pickPhoto(upload, row, "p$row.jpg")
            assertTrue(WorkDriver.idleUntil { backend.state.uploads.size == row + 1 })
        }
        submitPhotos(upload)
        assertTrue(WorkDriver.idleUntil { backend.state.work.questionnaires.size == 2 }) // after the seeded comb visit
        val sent = backend.state.work.questionnaires.last()
        assertEquals("alopeciaPatient", sent["kind"])
        assertEquals("1", sent["hereditaryHairLoss"]) // "无", as the app's code for it
        assertEquals("否", sent["flowlayout_is_relative"])
        assertEquals("1", sent["diseaseHistory"])
        assertEquals("0", sent["hairLossSpeed"]) // "越脱越快"
        val photos = backend.state.uploads // the four pictures as the app compressed and sent them, in card order
        assertTrue("$sent", sent["topViewUrl"].toString().endsWith("/files/1/${photos[0]}"))
        assertTrue("$sent", sent["partialViewUrl"].toString().endsWith("/files/4/${photos[3]}"))
        // the visit's id, which a later photo re-upload sends, kept once the app has read the answer
        assertTrue(WorkDriver.idleUntil { UserCache.cid == sent["id"] })
        upload.finish()
    }

    @Test
    fun anUnansweredQuestionKeepsThePageAndSendsNothing() {
        com.velrarix.feature_work.devices.comb.CombCache.removeQuestionComb() // no answers kept from an earlier visit
        // the comb's treatment screen routes a white-hair member without a first visit here (state 3)
        val sentBefore = backend.state.work.questionnaires.size
        val question = open("/Work/Question", Bundle().apply { putInt("param_type", 1); putBoolean("param_back_hint", true) })
        assertTrue(WorkDriver.idleUntil { StartDriver.findByText(question.window.decorView, "白发出现多久了") != null })
        button(question, "一年以上").performClick() // the second question ("家人是否有早白") stays unanswered
        button(question, "完成").performClick()
        WorkDriver.idleUntil(1_000) { false }
        assertNull(StartDriver.nextStarted(question)) // no photo page
        assertEquals(sentBefore, backend.state.work.questionnaires.size)
        question.finish()
    }

    @Test
    fun textTypedForOtherIsAnsweredOnceWhenTheButtonIsTappedAgain() {
        com.velrarix.feature_work.devices.comb.CombCache.removeQuestionComb()
        val white = backend.state.work.whiteQuestions
        val asked = white[0]
        // the first question a multiple choice with its "other" field (type 3), the second one a plain choice
        white[0] = backend.state.work.questionGroup("白发情况", backend.state.work.question(1, 3, "白发出现多久了", "whiteTime", "一年以内", "一年以上"),
            backend.state.work.question(2, 0, "家人是否有早白", "whiteFamily", "无", "有"))
        try {
            val question = open("/Work/Question", Bundle().apply { putInt("param_type", 1); putBoolean("param_back_hint", true) })
            assertTrue(WorkDriver.idleUntil { StartDriver.findByText(question.window.decorView, "白发出现多久了") != null })
            button(question, "一年以上").performClick()
            question.window.decorView.findViewWithTag<android.widget.EditText>("1白发出现多久了input")!!.setText("三年")
            button(question, "完成").performClick() // the second question is still unanswered
            button(question, "无").performClick()
            button(question, "完成").performClick()
            assertTrue(WorkDriver.waitForStarted(question) != null) // the photo page
            assertEquals("一年以上, 三年", com.velrarix.feature_work.devices.comb.CombCache.getQuestionComb()!!.values.single { it.alias == "whiteTime" }.answer)
        } finally {
            white[0] = asked
        }
    }

    @Test
    fun noneClearsTheChildQuestionsOfTheOptionsItUnchecks() {
        val work = backend.state.work
        val asked = work.whiteQuestions[0]
        // a multiple choice whose "有" asks a question of its own
        work.whiteQuestions[0] = work.questionGroup("白发情况", work.question(2, 1, "家人是否有早白", "whiteFamily") + ("answers" to listOf(
            mapOf("title" to "有", "answerChilder" to listOf(work.question(3, 0, "几位家人早白", "whiteFamilyCount", "一位", "多位"))), mapOf("title" to "无"))))
        try {
            val question = open("/Work/Question", Bundle().apply { putInt("param_type", 1); putBoolean("param_back_hint", true) })
            assertTrue(WorkDriver.idleUntil { StartDriver.findByText(question.window.decorView, "家人是否有早白") != null })
            button(question, "有").performClick()
            button(question, "无").performClick() // "有" is unchecked, and its question no longer asked
            button(question, "完成").performClick()
            assertTrue(WorkDriver.waitForStarted(question) != null) // the photo page
        } finally {
            work.whiteQuestions[0] = asked
            com.velrarix.feature_work.devices.comb.CombCache.removeQuestionComb() // the answers kept for the photo page
        }
    }

    @Test
    fun textTypedForOtherClearsTheChildQuestionsOfThePickedOption() {
        val work = backend.state.work
        val asked = work.whiteQuestions[0]
        // a single choice with its "other" field (type 4), whose "一年以上" asks a question of its own
        work.whiteQuestions[0] = work.questionGroup("白发情况", work.question(1, 4, "白发出现多久了", "whiteTime") + ("answers" to listOf(
            mapOf("title" to "一年以内"), mapOf("title" to "一年以上", "answerChilder" to listOf(work.question(3, 0, "白发是否增多", "whiteMore", "是", "否"))))))
        try {
            val question = open("/Work/Question", Bundle().apply { putInt("param_type", 1); putBoolean("param_back_hint", true) })
            assertTrue(WorkDriver.idleUntil { StartDriver.findByText(question.window.decorView, "白发出现多久了") != null })
            button(question, "一年以上").performClick()
            question.window.decorView.findViewWithTag<android.widget.EditText>("1白发出现多久了input")!!.setText("三年")
            button(question, "完成").performClick()
            assertTrue(WorkDriver.waitForStarted(question) != null) // the photo page
        } finally {
            work.whiteQuestions[0] = asked
            com.velrarix.feature_work.devices.comb.CombCache.removeQuestionComb() // the answers kept for the photo page
        }
    }
}

class UnpassedPhotosTest : QuestionnaireScreens() {
    @Test
    fun unpassedPhotosAreTakenAgainAndSentToTheVisit() {
        // a first hair-loss visit the doctor sent back: photos 0 (top) and 2 (back) did not pass
        backend.state.work.questionnaires += mutableMapOf("kind" to "alopeciaPatient", "id" to "7", "topViewUrl" to "/old/top.jpg",
            "afterViewUrl" to "/old/back.jpg")
        UserCache.cid = "7" // what the submit of that visit left
        // the comb's treatment screen routes state 5 here with the positions the archive names
        val reupload = open("/Work/ActivityImgNoPassUpload", Bundle().apply { putInt("param_type", 2); putString("param_position", "0,2") })
        val uploaded = backend.state.uploads.size
        pickPhoto(reupload, 0, "again0.jpg")
        assertTrue(WorkDriver.idleUntil { backend.state.uploads.size == uploaded + 1 })
        reupload.findViewById<Button>(R.id.btn_submit)!!.performClick() // the second photo is still missing
        WorkDriver.idleUntil(1_000) { false }
        val visit = backend.state.work.questionnaires.single { it["id"] == "7" }
        assertEquals("/old/top.jpg", visit["topViewUrl"])
        pickPhoto(reupload, 1, "again2.jpg")
        val model = androidx.lifecycle.ViewModelProvider(reupload as androidx.activity.ComponentActivity)[ImgNoPassUploadViewModel::class.java]
        assertTrue(WorkDriver.idleUntil { model.imgUrls.none { it == null } }) // the app has read both uploads' answers
        reupload.findViewById<Button>(R.id.btn_submit)!!.performClick()
        assertTrue(WorkDriver.idleUntil { reupload.isFinishing })
        val sent = backend.state.uploads.takeLast(2)
        assertTrue("$visit", visit["topViewUrl"].toString().endsWith(sent[0]))
        assertTrue("$visit", visit["afterViewUrl"].toString().endsWith(sent[1]))
        assertEquals("0,2", visit["type"])
    }
}
