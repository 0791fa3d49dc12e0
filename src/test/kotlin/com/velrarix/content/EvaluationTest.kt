/*
 * Tests the evaluation flow: the centre that lists order items, the edit form for a first or
 * appended evaluation, the result page it leads to, and a review's detail page with replies and
 * add-to-cart. Every test signs in and empties orders, reviews and review replies. It then seeds
 * one completed order with items 501 and 502, so each test starts from the same two unevaluated
 * items. Tests either open the centre and navigate by tapping, or open the edit form directly with
 * a parcelled OrderItem and a param_type. The results are read from the backend's reviews list and
 * from the intents followed after publishing.
 */
package com.velrarix.content

import android.os.Bundle
import java.io.File
import java.net.URL
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performTextInput
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.velrarix.backend.Backend
import com.velrarix.feature_home.evaluation.model.EvaluateResultData
import com.velrarix.feature_home.evaluation.model.OrderItem
import com.velrarix.home.HomeDriver
import com.velrarix.start.StartDriver
import org.greenrobot.eventbus.EventBus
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
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** Order evaluations: the centre at /Home/EvaluationCenter, evaluating and appending, the result page and a review's detail. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp") // a tall screen, so that the forms' buttons lie inside the window
class EvaluationTest {
    companion object {
        private val backend = Backend()

        @BeforeClass
        @JvmStatic
        fun startBackend() = StartDriver.startBackend(backend)

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()

        const val EDIT = "com.velrarix.feature_home.evaluation.EditEvaluationActivity"
    }

    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = ContentDriver(backend, compose)
    private val reviews get() = backend.state.content.reviews

    @After
    fun tearDown() = app.close()

    @Before
    fun setUp() {
        app.signIn()
        // The backend is shared by every test in the class, so orders, reviews and replies are
        // reset before the order below is added.
        backend.state.orders.clear()
        reviews.clear()
        backend.state.content.reviewReplies.clear()
        // a received order of two items, as the orders area records it
        backend.state.orders += mutableMapOf<String, Any?>("orderId" to "8001", "sn" to "SN8001", "status" to "completed",
            "items" to listOf(
                mapOf("id" to 501, "name" to "Scalp Serum", "price" to 129.0, "quantity" to 1, "skuId" to "2011", "thumbnail" to "/a.png", "type" to "general"),
                mapOf("id" to 502, "name" to "Massage Comb", "price" to 399.0, "quantity" to 1, "skuId" to "2021", "thumbnail" to "/b.png", "type" to "general"),
            ))
    }

    /**
     * Builds the parcel the edit form reads. Only id, name and reviewId vary; the other values
     * mirror item 501 of the seeded order: price 129.0, sku 2011 and SN8001. The append test
     * passes reviewId 88, the id of the review it adds to.
     */
    private fun item(id: Int, name: String, reviewId: Int? = null) =
        OrderItem(null, id, 129.0, name, 1, reviewId, null, 2011, "SN8001", null, "/a.png")

    /**
     * The tests use param_type 1 for a first evaluation and 2 for an append, and the result page
     * receives the same value back.
     */
    private fun edit(item: OrderItem, type: Int) = app.open(EDIT, Bundle().apply {
        putParcelable("param_parcelable", item)
        putInt("param_type", type)
    })

    /** A review of item 501, as /review/evaluate records it. */
    private fun review(id: Int) = mutableMapOf<String, Any?>("id" to id, "orderItemId" to 501, "orderId" to "8001", "productId" to "201", "skuId" to 2011,
        "productName" to "Scalp Serum", "productImage" to "/a.png", "price" to "129.00", "marketPrice" to "159.00",
        "specificationValues" to "", "score" to 5, "content" to "Works well", "video" to "", "reviewType" to "Text",
        "commentTime" to 0L, "likeNumber" to 0, "isLike" to false, "isReport" to false, "viewNumber" to 0,
        "appendReview" to mutableListOf<Map<String, Any?>>())

    /**
     * Text is typed only when given, so publish("") leaves the field empty to test the
     * missing-content check. Waiting for idle lets the typed value reach the field's state before
     * 发布 is tapped.
     */
    private fun publish(text: String) {
        if (text.isNotEmpty()) compose.onNode(hasSetTextAction()).performTextInput(text)
        compose.waitForIdle()
        compose.onNodeWithText("发布").performClick()
    }

    @Test
    fun anOrderMadeFromTheCartIsEvaluatedFromTheCentre() {
        // the cart's line ordered to the member's address (/order/cartBuy), paid (the payment server's notice), shipped, received
        backend.state.orders.clear()
        // Address id 1 is the receiverId the cartBuy call below refers to.
        backend.state.addresses += mutableMapOf("id" to 1, "consignee" to "Li Lei", "phone" to "13911112222",
            "areaName" to "Shanghai Pudong", "address" to "Century Ave 8", "isDefault" to true)
        // Sku 2021 is the Massage Comb of the seeded order, so one unit in the cart becomes the
        // new order's only line.
        backend.state.cart[2021] = 1
        // The order endpoints are called over HTTP, as the app calls them. The order therefore
        // reaches its state through the backend's own order steps rather than being seeded.
        val orders = System.getProperty("ihelmet.baseUrl") + "marketing/shop/order/"
        URL(orders + "cartBuy?skuIds=2021&receiverId=1").readText()
        // single() asserts that cartBuy created exactly one order, since orders were cleared just
        // above.
        val id = backend.state.orders.single()["orderId"] as String
        backend.state.order.paid(id)
        backend.state.order.ship(id)
        URL(orders + "confirmReceipt?orderId=$id").readText()

        app.open("com.velrarix.feature_home.evaluation.EvaluationCenterActivity")
        assertTrue(app.texts().toString(), app.shows("Massage Comb"))
        // performSemanticsAction runs the node's click action directly instead of injecting a
        // touch.
        compose.onNodeWithText("评价").performSemanticsAction(SemanticsActions.OnClick)
        app.follow()
        // The fourth star, at index 3, gives a score of 4, which the assertion below checks.
        compose.onAllNodesWithText("★")[3].performClick()
        publish("Gentle on the scalp")

        assertTrue(app.until { reviews.size == 1 })
        assertEquals(listOf(4, "Gentle on the scalp"), listOf(reviews[0]["score"], reviews[0]["content"]))
        // The first follow led to the form; this one is the result page opened after publishing.
        app.follow()
        assertTrue(app.texts().toString(), app.shows("评价成功"))
    }

    @Test
    fun theCentreReloadsOnceAnItemIsEvaluated() {
        app.open("com.velrarix.feature_home.evaluation.EvaluationCenterActivity")
        assertTrue(app.texts().toString(), app.shows("Scalp Serum"))
        // The centre changes only once the bus delivers 1 and its reload finds review 88, whose
        // orderItemId is 501, so Scalp Serum leaves the pending list.
        reviews += review(88) // item 501 evaluated; the form then posts its type, as it does on success
        EventBus.getDefault().post(1)
        assertTrue(app.texts().toString(), app.until { app.texts().none { it.contains("Scalp Serum") } })
    }

    @Test
    fun anEvaluatedItemOpensItsReview() {
        reviews += review(88)
        app.open("com.velrarix.feature_home.evaluation.EvaluationCenterActivity")
        // 已评价 opens the evaluated list. Review 88 appears there because its orderItemId, 501,
        // belongs to the seeded order.
        compose.onNodeWithText("已评价").performClick()
        assertTrue(app.texts().toString(), app.shows("Works well"))
        compose.onNodeWithText("Works well").performClick()
        val detail = app.follow()
        assertEquals("com.velrarix.feature_home.evaluation.EvaluationDetailActivity", detail.component?.className)
        assertEquals(88, detail.getIntExtra("param_id", 0))
        assertTrue(app.texts().toString(), app.shows("Works well"))
    }

    @Test
    fun evaluatingAnItemUploadsThePhotoSavesTheReviewAndShowsTheResult() {
        edit(item(501, "Scalp Serum"), 1)
        assertTrue(app.shows("Scalp Serum"))
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1)) // the gallery ignores a tap within 0.6 s of the clock's start
        compose.onNodeWithText("添加图片/视频").performClick()
        // the gallery (PictureSelector's own screen) hands back the photo the user picked
        val photo = File(StartDriver.app.cacheDir, "pick.jpg").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        val picked = LocalMedia().apply { path = photo.path; mimeType = "image/jpeg" }
        // Calls PictureSelector's result listener directly, the callback its own screen calls on a
        // confirmed pick, so no gallery UI is driven.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(picked))
        StartDriver.nextStarted(app.activity) // the gallery's own start, answered: the next one followed is the result page
        // The photo is uploaded when it is picked, before anything is published, so uploads holds
        // exactly its name at this point.
        assertTrue(app.until { backend.state.uploads == listOf("pick.jpg") })

        publish("Works well")

        assertTrue(app.until { reviews.size == 1 })
        // With a photo, reviewType is TextImage instead of the seeded review's Text. No star was
        // tapped, and the score comes out as 5.
        assertEquals(listOf(501, 5, "Works well", "TextImage"), listOf("orderItemId", "score", "content", "reviewType").map { reviews[0][it] })
        // The uploaded file's path is stored in the video field, even for a photo.
        assertTrue(reviews[0]["video"].toString().contains("/files/1/pick.jpg"))
        val result = app.follow()
        assertEquals(1, result.getIntExtra("param_type", 0))
        // The result page receives the new review's id, which ties it to the record the backend
        // just created.
        assertEquals(reviews[0]["id"], result.getParcelableExtra<EvaluateResultData>("param_parcelable")!!.reviewId)
        // After 501 is evaluated, the result page still lists item 502.
        assertTrue(app.texts().toString(), app.shows("Massage Comb")) // the item still to evaluate
    }

    @Test
    fun appendingAnEvaluationAddsToTheReview() {
        reviews += review(88)
        edit(item(501, "Scalp Serum", reviewId = 88), 2)
        assertTrue(app.shows("Scalp Serum"))
        publish("Still good after a month")

        // An append adds one entry to the existing review's appendReview list. It creates no
        // second review.
        assertTrue(app.until { (reviews[0]["appendReview"] as List<*>).size == 1 })
        assertEquals(2, app.follow().getIntExtra("param_type", 0))
    }

    @Test
    fun anEvaluationWithoutTextIsNotSent() {
        edit(item(501, "Scalp Serum"), 1)
        assertTrue(app.shows("Scalp Serum"))
        publish("")
        assertTrue(StartDriver.idleUntil { HomeDriver.toast() == "请填写评价内容" })
        // Nothing reaches the backend when the text is missing: the reviews list stays empty.
        assertTrue(reviews.isEmpty())
    }

    @Test
    fun aReviewsDetailTakesRepliesAndAddsItsProductToTheCart() {
        val id = 88
        reviews += review(id)
        // The cart is emptied so that cart[2011] equal to 1 proves that exactly one unit was
        // added.
        backend.state.cart.clear()

        app.open("com.velrarix.feature_home.evaluation.EvaluationDetailActivity", Bundle().apply { putInt("param_id", id) })
        assertTrue(app.texts().toString(), app.shows("Works well"))

        compose.onNodeWithText("说点什么呗~").performClick()
        compose.onNode(hasSetTextAction()).performTextInput("Thanks")
        compose.onAllNodesWithText("提交").onLast().performClick() // the input's own (the bar's lies under it)
        assertTrue(app.until { backend.state.content.reviewReplies.any { it["content"] == "Thanks" && it["reviewId"] == id } })

        // The cart button has no text, so it is found by its content description, read from the
        // module's string resource. The review's skuId 2011 is what lands in the cart.
        compose.onNodeWithContentDescription(app.activity.getString(com.velrarix.feature_home.R.string.shop_cart)).performClick()
        assertTrue(app.until { backend.state.cart[2011] == 1 })
    }
}
