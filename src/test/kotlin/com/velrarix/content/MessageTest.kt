/*
 * Covers the message centre and the per-category notice lists it opens. It checks unread counts
 * and clearing them, the customer-service entry, and where each kind of notice leads. The backend
 * holds message templates as pairs of id and type, and records that carry a templateId and an
 * isRead flag. Tests edit records directly or add notices through content.notify, and read unread
 * counts back from the same records. Navigation is checked through the intents followed or started
 * after a tap.
 */
package com.velrarix.content

import android.os.Bundle
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.velrarix.backend.Backend
import com.velrarix.start.StartDriver
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

/** The message centre at /Home/MyMessage (the Home tab's message icon) and the notices each category opens. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp") // a tall screen, so that the forms' buttons lie inside the window
class MessageTest {
    companion object {
        private val backend = Backend()

        @BeforeClass
        @JvmStatic
        fun startBackend() = StartDriver.startBackend(backend)

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()

        const val CENTRE = "com.velrarix.feature_home.message.MyMessageActivity"
    }

    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = ContentDriver(backend, compose)
    private val content get() = backend.state.content

    @After
    fun tearDown() = app.close()

    @Before
    fun setUp() = app.signIn()

    /**
     * Adds an order in the shape the bill page reads. The sn is SN plus the id, so order 9001
     * shows as SN9001.
     */
    private fun order(id: String, status: String) = backend.state.orders.add(mutableMapOf(
        "orderId" to id, "sn" to "SN$id", "status" to status, "amount" to "129.00", "createDate" to 1_700_000_000_000L,
        "paymentMethod" to "wechatPay", "items" to listOf(mapOf("name" to "Scalp Serum", "price" to 129.0f, "thumbnail" to "/t.png")),
    ))

    /**
     * Finds the first template whose type matches and counts that template's records with isRead
     * false. If no template has the type, first throws.
     */
    private fun unread(type: String) = content.records.count { it["templateId"] == content.templates.first { t -> t.second == type }.first && it["isRead"] == false }

    @Test
    fun centreShowsCategoriesWithUnreadAndClearsThem() {
        // Records of templates 1 and 5 become unread and all others read, so exactly two
        // categories carry a count.
        content.records.forEach { it["isRead"] = it["templateId"] != 1L && it["templateId"] != 5L } // the seeded two unread
        // The records were changed in place, so syncUnread runs before the centre loads and reads
        // the unread state.
        content.syncUnread()
        app.open(CENTRE)
        assertTrue(app.texts().toString(), app.shows("Promotions"))
        assertTrue(app.shows("Growth Helmet Pro at a lower price"))
        // With one unread record in each of the two categories, the label 1 appears exactly twice.
        assertEquals(2, app.texts().count { it == "1" }) // the promotion's and the push notice's unread dots

        compose.onAllNodes(hasClickAction())[1].performClick() // the bar's clear icon, after its back icon

        // unreadMessages at 0 shows the clear reached the backend, and the dots vanishing shows
        // the page reloaded.
        assertTrue(app.until { backend.state.unreadMessages == 0 })
        assertTrue(app.until { app.texts().none { it == "1" } })
    }

    @Test
    fun customerServiceOpensTheChat() {
        app.open(CENTRE)
        assertTrue(app.shows("Customer service"))
        compose.onNodeWithText("Customer service").performClick()
        // Success is read from the captured logs: some message must contain openServiceActivity.
        assertTrue(ShadowLog.getLogs().any { it.msg.contains("openServiceActivity") })
    }

    @Test
    fun promotionCategoryClearsItsUnreadAndOpensTheProduct() {
        app.open(CENTRE)
        assertTrue(app.shows("Promotions"))
        compose.onNodeWithText("Promotions").performClick()
        val opened = app.follow()
        // The Promotions category passes its template id, 1, as a Long param_id.
        assertEquals(1L, opened.getLongExtra("param_id", 0))
        assertTrue(app.shows("Spring sale"))
        // Opening the category's list is enough to mark its notices read.
        assertTrue(app.until { unread("activity") == 0 })

        compose.onNodeWithText("Spring sale").performClick()

        // waitForStarted may return null, and !! turns a missing start into a failure.
        val product = StartDriver.waitForStarted(app.activity)!!
        assertEquals("com.velrarix.feature_home.product.BaseProductDetailActivity", product.component?.className)
        assertEquals("101", product.getStringExtra("param_id"))
    }

    @Test
    fun accountNoticeOpensTheBill() {
        // The order starts unpaid so that paid() can move it on, which produces the account notice
        // the list shows.
        order("9001", "pendingPayment")
        backend.state.order.paid("9001") // the payment server's notice: the stand-in posts the member's
        // Opened directly with the extras the centre's account category would pass.
        app.open("com.velrarix.feature_home.notify.NotifyAccountActivity", Bundle().apply { putLong("param_id", 2); putString("param_title", "Account") })
        assertTrue(app.shows("Order paid"))

        compose.onNodeWithText("Order paid").performClick()
        assertEquals("9001", app.follow().getStringExtra("param_id"))

        assertTrue(app.texts().toString(), app.shows("SN9001"))
        // The bill shows the order's amount as a debit: 129.00 from the seeded order appears as
        // -129.00.
        assertTrue(app.shows("-129.00"))
    }

    @Test
    fun interactionNoticeOpensTheReviewAndPushNoticesList() {
        // The last argument is the target review's id, 7, which the detail page must receive as an
        // Int param_id.
        content.notify("interaction", "New reply", "Someone replied to your review", "7")
        app.open("com.velrarix.feature_home.notify.NotifyInteractiveActivity", Bundle().apply { putLong("param_id", 4) })
        assertTrue(app.shows("New reply"))
        compose.onNodeWithText("New reply").performClick()
        val review = StartDriver.waitForStarted(app.activity)!!
        assertEquals("com.velrarix.feature_home.evaluation.EvaluationDetailActivity", review.component?.className)
        assertEquals(7, review.getIntExtra("param_id", 0))

        app.open("com.velrarix.feature_home.notify.NotifyPushActivity", Bundle().apply { putLong("param_id", 5) })
        assertTrue(app.shows("Thanks for joining"))
        // Opening the push list alone marks its notices read.
        assertTrue(app.until { unread("push") == 0 })
    }

    @Test
    fun interactionNoticeWithoutATargetOpensTheReviewPage() {
        content.notify("interaction", "New like", "Someone liked your review", "")
        app.open("com.velrarix.feature_home.notify.NotifyInteractiveActivity", Bundle().apply { putLong("param_id", 4) })
        assertTrue(app.shows("New like"))
        compose.onNodeWithText("New like").performClick()
        // An empty target still opens the review page, with param_id 0. The default of -1 tells an
        // explicit 0 apart from a missing extra.
        assertEquals(0, StartDriver.waitForStarted(app.activity)!!.getIntExtra("param_id", -1))
    }
}
