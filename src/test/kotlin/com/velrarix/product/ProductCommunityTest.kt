package com.velrarix.product

import android.app.Activity
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performTextInput
import com.velrarix.start.StartDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Opens product 101's detail page, taps [entry] and opens the screen it starts. */
private fun ProductScreens.fromDetail(entry: String): Activity {
    detail("101")
    assertTrue(shows(entry))
    return next { scrollTap(entry) }
}

/**
 * Q&A, reviews and buyer photos, each reached from the product detail page as a user taps into them; each in a class
 * (and JVM) of its own, as a screen left by one kept the next one's Compose from getting idle.
 */
class ProductCommunityTest : ProductScreens() {
    @Test
    fun buyerPhotosListLikeAndDetail() {
        fromDetail("买家秀（2）")
        assertTrue(shows("Week four"))
        assertTrue(shows("My routine"))
        tapFirst("0")
        assertTrue(StartDriver.idleUntil { backend.state.product.grows.first().likers.size == 1 })

        next { scrollTap("Week four") }
        assertTrue(shows("Growth Helmet Pro"))
        assertTrue(shows("Week four"))
    }
}

class ProductQuestionsTest : ProductScreens() {
    @Test
    fun askAQuestionThenAnswerAndLikeIt() {
        fromDetail("问问买家")
        assertTrue(shows("Does it fit a large head?"))
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput("Is it loud?")
        tapFirst("提问")
        assertTrue(StartDriver.idleUntil { backend.state.product.questions.any { it.content == "Is it loud?" } })
        assertTrue(shows("共2个问题"))

        next { tapFirst("Does it fit a large head?") }
        assertTrue(shows("Yes, the band adjusts."))
        val answer = backend.state.product.questions.first().answers.first()
        tapFirst("0") // the answer's like count
        assertTrue(StartDriver.idleUntil { answer.likers == setOf(backend.state.phone) })
        tapFirst("1") // a second tap takes the like back
        assertTrue(StartDriver.idleUntil { answer.likers.isEmpty() })

        compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput("Quiet enough")
        tapFirst("发送")
        assertTrue(StartDriver.idleUntil { backend.state.product.questions.first().answers.any { it.content == "Quiet enough" } })
    }
}

class ProductReviewsTest : ProductScreens() {
    @Test
    fun reviewsListLikeAndOpenOne() {
        fromDetail("商品评价（1）")
        assertTrue(shows("Works well after a month."))
        val review = backend.state.content.reviews.first()
        tapFirst("Works well after a month.")
        val detail = started()
        assertEquals("com.velrarix.feature_home.evaluation.EvaluationDetailActivity", detail.component!!.className)
        assertEquals(review["id"], detail.getIntExtra("param_id", 0))
        // the like last: the list after it never lets Compose idle (read no more nodes)
        tapLast("0") // after the reply count
        assertTrue(StartDriver.idleUntil { review["likeNumber"] == 1 && review["isLike"] == true })
    }
}
