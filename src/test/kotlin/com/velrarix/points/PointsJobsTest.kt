package com.velrarix.points

import android.content.Intent
import android.os.Bundle
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import com.velrarix.core_common.cache.UserCache
import com.velrarix.feature_home.integral.model.ProductData
import com.velrarix.start.StartDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate

/**
 * The points jobs (my points, sign-in, the points mall, exchange, records) as the program opens them: each screen
 * by its route's Activity with the extras its caller passes, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class PointsJobsTest : ScreenJobsTest() {
    private val pkg = "com.velrarix.feature_home.integral."

    @Before
    fun freshPoints() {
        UserCache.saveGuidePageOpened(true)
        UserCache.saveGuideHomePageOpened(true)
        UserCache.saveSignInDate("") // the sign-in dialog has not been shown today
        state.points = 120
        points.signDays.clear()
        points.exchanges.clear()
        points.records.clear()
    }

    private fun product(name: String): ProductData {
        val p = points.products.first { it.name == name }
        return ProductData(p.exchangePoint, null, null, p.name, 0.0, p.marketPrice, p.productId, p.name, p.skuId, null, p.stock)
    }

    @Test
    fun signInRulesOpenFromTheDialog() {
        open(pkg + "MyIntegralActivity")

        tap("签到规则")

        val intent = startedIntent()!!
        assertEquals(pkg + "IntegralRuleActivity", intent.component?.className)
        launch(intent)
        assertShows("each sign-in adds 5 points")
    }

    @Test
    fun pointsMallListsTheProductsOfARange() {
        open(pkg + "IntegralProductsActivity")

        assertShows("0-300黑豆")
        assertShows("Scalp Serum Mini")
        tap("Travel Comb")
        val intent = startedIntent()!!
        assertEquals(pkg + "IntegralProductDetailActivity", intent.component?.className)
    }

    @Test
    fun productDetailOpensTheExchange() {
        val comb = product("Travel Comb")
        open(pkg + "IntegralProductDetailActivity", Bundle().apply { putParcelable("param_parcelable", comb) })
        assertShows("黑豆：100")
        settle() // the balance has arrived
        tap("马上兑换")
        assertEquals(pkg + "IntegralConfirmOrderActivity", startedIntent()?.component?.className)
    }

    private fun confirmExchange(name: String) {
        open(pkg + "IntegralConfirmOrderActivity", Bundle().apply { putParcelable("param_parcelable", product(name)) })
        assertShows("Li Lei")
        tap("确认兑换")
        assertTrue(StartDriver.tapDialogButton("确认"))
    }

    @Test
    fun exchangeLowersTheBalanceAndRecordsTheOrder() {
        address()
        confirmExchange("Travel Comb")

        val intent = startedIntent()!!
        assertEquals(pkg + "ExchangeResultActivity", intent.component?.className)
        assertEquals("100", intent.getStringExtra("param_string"))
        assertEquals(20, state.points)
        assertEquals("Travel Comb", points.exchanges.single()["productName"])
    }

    @Test
    fun tooFewPointsOpenNoExchangeAndTheServerRefusesOne() {
        address()
        state.points = 90
        open(pkg + "IntegralProductDetailActivity", Bundle().apply { putParcelable("param_parcelable", product("Travel Comb")) })
        assertShows("黑豆：100")
        settle() // the balance has arrived
        tap("马上兑换")
        assertNull(startedIntent(1_000))

        confirmExchange("Travel Comb") // an exchange asked for all the same

        assertNull(startedIntent(2_000))
        assertEquals(90, state.points)
        assertTrue(points.exchanges.isEmpty())
    }

    @Test
    fun pointsHistoryShowsTheMonthsRecords() {
        points.signIn()
        open(pkg + "IntegralRecordActivity")

        assertShows("获得5 扣除0")
        assertShows("签到")
    }
}
