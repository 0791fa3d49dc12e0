/*
 * Each test signs in and, in most cases, reaches one row of the settings screen through
 * openSettingsItem. It then asserts the screens that follow and what the Backend stored (problem
 * feedback, feedback, invoice titles). Pages that render HTML are checked through webText(), which
 * waits for the WebView's loaded data. Buttons in dialogs are found in the shown dialogs' View
 * trees. The Backend belongs to the test instance and is started and stopped around each test. The
 * bank and video tests open their activities directly by class name instead of walking through
 * settings.
 */
package com.velrarix.feature_user

import android.content.Intent
import android.widget.NumberPicker
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.velrarix.backend.Backend
import com.velrarix.core_common.cache.UserCache
import com.velrarix.start.StartDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The help centre (FAQ, solution feedback, customer service, feedback with images, user manual), the agreement
 * and about pages, invoice titles, and the media pages, reached by taps from MainActivity where the program joins them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp") // a phone's height: the settings page's logout button is below 470dp
class HelpJobsTest {
    /**
     * A new instance per test method, so stored feedback and invoices start empty in each test.
     */
    private val backend = Backend()
    private val user get() = backend.state.user

    @get:Rule
    val compose = createEmptyComposeRule()
    private lateinit var ui: UserScreens

    @Before
    fun signedIn() {
        StartDriver.assumeStartChainInBuild()
        StartDriver.startBackend(backend)
        ui = UserScreens(compose, backend)
        ui.signIn()
        UserCache.saveUsername(backend.state.nickName)
    }

    @After
    fun stopBackend() = backend.stop()

    /**
     * Returns the class name of the screen the tapped row starts, so callers can assert it while
     * already standing on that screen. The ignored shows() result only serves to wait for the Me
     * tab to draw.
     */
    private fun openSettingsItem(item: String): String {
        ui.open(StartDriver.MAIN)
        ui.tap(ui.activity.getString(com.velrarix.feature_home.R.string.navigation_me))
        ui.shows(backend.state.nickName)
        ui.tapIcon("scan")
        assertEquals("com.velrarix.feature_user.setting.SettingActivity", ui.follow())
        ui.tap(item)
        return ui.follow()
    }

    @Test
    fun faqAndSolutionFeedback() {
        assertEquals("com.velrarix.feature_user.setting.HelpCenterActivity", openSettingsItem("帮助中心"))
        // The entry at index 1 of the seeded problems. The list shows each title, so it is tapped
        // by that text.
        val problem = user.problems[1]
        ui.tap(problem["title"] as String)
        assertEquals("com.velrarix.feature_user.setting.SolutionActivity", ui.follow())
        assertTrue(ui.webText().contains("Three sessions"))
        ui.tap("未解决")
        ui.tap("描述不清楚")
        ui.tap("提交")
        assertTrue(ui.idleUntil { user.problemFeedback.isNotEmpty() })
        // single() also proves that exactly one feedback was recorded.
        assertEquals(Triple(2, false, "描述不清楚"), user.problemFeedback.single())
        ui.tap("已解决") // answered already: sends nothing more
        assertEquals(1, user.problemFeedback.size)
    }

    @Test
    fun feedbackIsStored() {
        openSettingsItem("帮助中心")
        ui.tap("意见反馈")
        assertEquals("com.velrarix.feature_user.setting.FeedBackActivity", ui.follow())
        // With the description empty, submitting is refused with a toast before anything is sent.
        ui.tap("提交")
        assertTrue(ui.toasted("请输入问题描述"))
        ui.type(0, "The strap is loose")
        ui.tap("提交")
        assertTrue(ui.shows("意见反馈成功，感谢您的参与"))
        val stored = user.feedback.single()
        assertEquals("The strap is loose", stored["content"])
        // No image was attached, so the stored list is empty rather than missing.
        assertEquals(emptyList<Any>(), stored["images"])
    }

    @Test
    fun userManualOpensItsPage() {
        openSettingsItem("帮助中心")
        ui.tap("用户手册")
        assertEquals("com.velrarix.feature_user.setting.UserManualActivity", ui.follow())
        // A manual entry opens RegulationActivity, which shows the entry's title and its HTML
        // body.
        ui.tap("Comb care")
        assertEquals("com.velrarix.feature_user.setting.RegulationActivity", ui.follow())
        assertTrue(ui.shows("Comb care"))
        assertTrue(ui.webText().contains("Wipe the teeth"))
    }

    @Test
    fun aboutShowsTheVersion() {
        assertEquals("com.velrarix.feature_user.setting.AboutActivity", openSettingsItem("关于我们"))
        assertTrue(ui.texts().toString(), ui.shows("Version 4.0.31"))
        var page: Intent? = null // the policy is fetched on opening: a tap before it comes does nothing
        // Each turn of the loop taps again and checks whether a screen has been started, keeping
        // its Intent. The loop ends at the first one.
        assertTrue(ui.idleUntil { ui.tap("隐私政策"); StartDriver.nextStarted(ui.activity)?.also { page = it } != null })
        // Opened from the captured Intent so that its extras reach the page.
        ui.open(page!!)
        assertEquals("com.velrarix.feature_user.setting.RegulationActivity", page!!.component!!.className)
        assertTrue(ui.webText().contains("We keep your phone number"))
    }

    @Test
    fun invoiceTitlesAreAddedEditedAndDeleted() {
        assertEquals("com.velrarix.feature_user.setting.InvoiceCenterActivity", openSettingsItem("发票中心"))
        ui.tap("添加发票抬头")
        ui.tap("确定") // the drawer's first kind: 个人
        assertEquals("com.velrarix.feature_user.setting.InvoiceUpdateActivity", ui.follow())
        // Fields 0 to 3 in screen order. The area is picked in its own dialog.
        ui.type(0, "Zhang San")
        ui.type(1, "Li Si")
        ui.type(2, "13600001111")
        ui.type(3, "1 Main Street")
        ui.tap("所在地区")
        ui.tapDialog("确定") // the first province, city and district of province.json
        ui.tap("提交")
        assertTrue(ui.idleUntil { user.invoices.isNotEmpty() })
        val saved = user.invoices.single()
        assertEquals("Zhang San", saved["invoiceTitle"])
        assertEquals("北京市 东城区", saved["area"])
        // The first kind in the drawer is stored as PERSONAL.
        assertEquals("PERSONAL", saved["invoiceTitleType"])

        // Reopening the centre by class name loads the list again, so the saved title must come
        // from the backend.
        ui.open("com.velrarix.feature_user.setting.InvoiceCenterActivity")
        assertTrue(ui.shows("Zhang San"))
        tapEdit()
        assertEquals("com.velrarix.feature_user.setting.InvoiceUpdateActivity", ui.follow())
        ui.type(0, "Zhang Wei")
        ui.tap("提交")
        // single() shows that the edit replaced the title rather than adding a second one.
        assertTrue(ui.idleUntil { user.invoices.single()["invoiceTitle"] == "Zhang Wei" })

        ui.open("com.velrarix.feature_user.setting.InvoiceCenterActivity")
        assertTrue(ui.shows("Zhang Wei"))
        tapEdit()
        ui.follow()
        // Delete is confirmed in a dialog whose button has the same label.
        ui.tap("删除")
        ui.tapDialog("删除")
        assertTrue(ui.idleUntil { user.invoices.isEmpty() })
    }

    @Test
    fun areaPickerOpenedAgainListsEachProvinceOnce() {
        assertEquals("com.velrarix.feature_user.setting.InvoiceCenterActivity", openSettingsItem("发票中心"))
        ui.tap("添加发票抬头")
        ui.tap("确定")
        assertEquals("com.velrarix.feature_user.setting.InvoiceUpdateActivity", ui.follow())
        ui.tap("所在地区")
        ui.tapDialog("取消")
        ui.tap("所在地区")
        ui.tapDialog("取消")
        // find() searches depth-first and returns the first NumberPicker it meets.
        val provinces = ui.find(ShadowDialog.getLatestDialog().window!!.decorView, NumberPicker::class.java)!!
        assertEquals(4, provinces.displayedValues.size) // province.json's four
    }

    /** The edit icon of the (only) invoice title row. */
    private fun tapEdit() {
        // Matches clickable nodes whose content description is a single empty string. This first
        // query only asserts that at least one exists.
        compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.ContentDescription, listOf("")) and hasClickAction())
            .fetchSemanticsNodes().size.let { assertTrue(it > 0) }
        val nodes = compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.ContentDescription, listOf("")) and hasClickAction())
        // The last matching node is clicked; with only one title row, that is taken to be its edit
        // icon.
        nodes[nodes.fetchSemanticsNodes().size - 1].performClick()
        compose.waitForIdle()
    }

    @Test
    fun bankCardsAsTheCodeHasThem() {
        // Opened directly by class name. The test checks only the title and that the add button
        // starts BankAddActivity.
        ui.open("com.velrarix.feature_user.bank.BankManagerActivity")
        assertTrue(ui.texts().toString(), ui.shows("银行卡管理"))
        ui.tap("添加银行卡")
        assertEquals("com.velrarix.feature_user.bank.BankAddActivity", ui.follow())
    }

    @Test
    fun theVideoPlayerPlaysWhatItIsGiven() {
        val url = System.getProperty("ihelmet.baseUrl") + "video/intro.mp4"
        // The URL travels in the param_string extra.
        ui.open(Intent().setClassName(StartDriver.app, "com.velrarix.core_common.ui.activity.VideoPlayActivity").putExtra("param_string", url))
        var view: StyledPlayerView? = null
        // Waits until the player view is in the tree and has a player attached, keeping the view
        // for the next check.
        assertTrue(ui.idleUntil { ui.find(ui.activity.window.decorView, StyledPlayerView::class.java)?.also { view = it }?.player != null })
        assertEquals(url, view!!.player!!.currentMediaItem!!.localConfiguration!!.uri.toString())

        // Opened again without the extra, the page shows its no-video message.
        ui.open("com.velrarix.core_common.ui.activity.VideoPlayActivity")
        assertTrue(ui.texts().toString(), ui.shows("暂无可播放的视频"))
    }
}
