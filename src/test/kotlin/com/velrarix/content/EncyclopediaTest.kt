/*
 * Drives the hair encyclopedia's list, search and article detail activities against the in-process
 * backend, signing in before every test. Each test opens an activity by class name through
 * ContentDriver and taps Compose nodes found by their text. It then checks either the intent the
 * tap started, through follow, or the backend's content state, which the tests also seed directly.
 * Backend calls complete asynchronously, so state checks poll through app.until. The backend lives
 * for the whole class, so seeded reviews and likes build up across tests.
 */
package com.velrarix.content

import android.os.Bundle
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.velrarix.backend.Backend
import com.velrarix.core_common.cache.UserCache
import com.velrarix.start.StartDriver
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The hair encyclopedia at /Home/HariEncyclopedia (the Home tab's shortcut), its search and an article's page. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp") // a tall screen, so that the forms' buttons lie inside the window
class EncyclopediaTest {
    companion object {
        private val backend = Backend()

        @BeforeClass
        @JvmStatic
        fun startBackend() = StartDriver.startBackend(backend)

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = ContentDriver(backend, compose)
    /**
     * A getter, so each read returns backend.state.content as it is at the time of use, not a
     * value captured when the test instance is built.
     */
    private val content get() = backend.state.content

    @After
    fun tearDown() = app.close()

    @Before
    fun setUp() = app.signIn()

    @Test
    fun theListShowsTheArticlesAndOpensOne() {
        app.open("com.velrarix.feature_home.hairEncyclopedia.HariEncyclopediaActivity")
        assertTrue(app.texts().toString(), app.shows("Caring for your scalp"))
        assertTrue(app.shows("Using the helmet"))

        compose.onNodeWithText("Using the helmet").performClick()

        // follow returns the intent the tap started, and the article's index travels as
        // param_index. The default of 0 makes a missing extra fail the check against 2.
        assertEquals(2, app.follow().getIntExtra("param_index", 0))
    }

    @Test
    fun searchByHotWordShowsTheMatchesAndKeepsTheHistory() {
        // UserCache persists between tests, so the history is cleared first. After one seeded
        // entry and one search, the expected history is exactly comb then scalp, with the new term
        // after the older one.
        UserCache.clearSearchRecord("hair")
        UserCache.addSearchRecord("hair", "comb")
        app.open("com.velrarix.feature_home.hairEncyclopedia.HairEncyclopediaSearchActivity")
        assertTrue(app.texts().toString(), app.shows("comb"))
        assertTrue(app.shows("scalp"))

        compose.onNodeWithText("scalp").performClick()

        assertEquals("scalp", app.follow().getStringExtra("param_string"))
        assertTrue(app.texts().toString(), app.shows("Caring for your scalp"))
        // The results list must leave out articles that don't match. The helmet article, shown in
        // the full list, must be absent here.
        assertFalse(app.texts().contains("Using the helmet"))
        assertEquals(listOf("comb", "scalp"), UserCache.getSearchRecordList("hair"))
    }

    @Test
    fun anArticleTakesLikesCommentsAndReplies() {
        // Articles are mutable maps shared with the backend. Setting likeNumber here changes what
        // the page loads, and later lets the test read the backend's update on the same map.
        val article = content.articles.first { it["id"] == 1 }
        article["likeNumber"] = 41
        // Appending makes this review the last in articleReviews, which the comment-like check
        // below reads through last().
        content.articleReviews += mutableMapOf("hairSchoolId" to 1, "reviewId" to 900, "avatarUrl" to "", "memberId" to 2,
            "nickName" to "Ann", "content" to "Great tips", "commentTime" to 0L, "isAuthor" to false, "isLike" to false,
            "isReport" to false, "likeNumber" to 7)
        app.open("com.velrarix.feature_home.hairEncyclopedia.HariEncyclopediaDetailActivity", Bundle().apply { putInt("param_index", 1) })
        assertTrue(app.texts().toString(), app.shows("Great tips"))

        // onNodeWithText needs exactly one match, so 41 and 7 work as tap targets only while no
        // other node shows those labels. A like should move 41 to 42 and set isLike.
        compose.onNodeWithText("41").performClick()
        assertTrue(app.until { article["likeNumber"] == 42 && article["isLike"] == true })
        compose.onNodeWithText("7").performClick()
        assertTrue(app.until { content.articleReviews.last()["isLike"] == true })

        compose.onNodeWithText("说点什么...").performClick()
        compose.onNode(hasSetTextAction()).performTextInput("Very useful")
        compose.onNodeWithText("提交").performClick()
        assertTrue(app.until { content.articleReviews.any { it["content"] == "Very useful" && it["hairSchoolId"] == 1 } })

        // Tapping a comment's text switches the input to a reply, shown by the 回复Ann prompt. The
        // saved reply must carry that comment's reviewId, 900, and its author's nickname as
        // parentNickName.
        compose.onNodeWithText("Great tips").performClick()
        assertTrue(app.shows("回复Ann"))
        compose.onNode(hasSetTextAction()).performTextInput("Thanks Ann")
        compose.onNodeWithText("提交").performClick()
        assertTrue(app.until { content.articleReplies.any { it["content"] == "Thanks Ann" && it["reviewId"] == 900 && it["parentNickName"] == "Ann" } })
    }

    @Test
    fun reportingACommentTellsTheUser() {
        content.articleReviews += mutableMapOf("hairSchoolId" to 1, "reviewId" to 901, "avatarUrl" to "", "memberId" to 2,
            "nickName" to "Bo", "content" to "Buy elsewhere", "commentTime" to 0L, "isAuthor" to false, "isLike" to false,
            "isReport" to false, "likeNumber" to 3)
        app.open("com.velrarix.feature_home.hairEncyclopedia.HariEncyclopediaDetailActivity", Bundle().apply { putInt("param_index", 1) })
        assertTrue(app.texts().toString(), app.shows("Buy elsewhere"))

        // the comment's …, the first tap target after its text
        val comment = compose.onNodeWithText("Buy elsewhere").fetchSemanticsNode()
        // Walks the comment's siblings in semantics order and skips up to and including the text
        // node. It takes the first clickable node after that. If the text has no parent or no
        // clickable sibling follows it, the line throws and the test fails.
        val more = comment.parent!!.children.dropWhile { it.id != comment.id }.drop(1).first { SemanticsActions.OnClick in it.config }
        // Matching by semantics id targets exactly that node, since the menu icon has no text to
        // match on.
        compose.onNode(SemanticsMatcher("the comment's …") { it.id == more.id }).performClick()
        compose.onNodeWithText("举报").performClick()

        // A report is recorded as a pair of type and id. REVIEW with 901 shows that the comment
        // itself was reported, not its article.
        assertTrue(app.until { content.reports.contains("REVIEW" to 901) })
        assertTrue(app.until { // the toast's own text, or the view it carries
            ShadowToast.getTextOfLatestToast() == "举报成功" || ShadowToast.getLatestToast()?.view?.let { StartDriver.findByText(it, "举报成功") } != null
        })
    }
}
