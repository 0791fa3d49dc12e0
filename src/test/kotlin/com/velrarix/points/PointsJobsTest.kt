/*
 * Runs the points screens one at a time on top of ScreenJobsTest. Each test opens an Activity by
 * class name with the extras its caller would pass, waits for texts, taps through semantics, and
 * checks either the Intent the screen started or the backend state the request changed. @Before
 * resets the balance to 120 and empties sign-in days, exchanges and records, so balances can be
 * asserted as exact numbers. product turns a seeded backend product into the ProductData parcel
 * that the detail and confirm screens read from "param_parcelable". confirmExchange is the shared
 * path from the confirm screen through its dialog.
 */
package com.velrarix.points

import android.content.Intent
import android.os.Bundle
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import cn.pedant.SweetAlert.SweetAlertDialog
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
import org.robolectric.shadows.ShadowDialog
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
        // Marking both guides as opened keeps them from covering the screens under test.
        UserCache.saveGuidePageOpened(true)
        UserCache.saveGuideHomePageOpened(true)
        UserCache.saveSignInDate("") // the sign-in dialog has not been shown today
        // The base for the worked numbers below: a sign-in adds 5 (120 → 125), and exchanging the
        // 100-point Travel Comb leaves 20.
        state.points = 120
        points.signDays.clear()
        points.exchanges.clear()
        points.records.clear()
    }

    private fun product(name: String): ProductData {
        // first throws if no seeded product has that name, so a misspelt name fails here.
        val p = points.products.first { it.name == name }
        // Only the seeded product's points, market price, ids, name and stock are carried; the
        // other positions get null or 0.0.
        return ProductData(p.exchangePoint, null, null, p.name, 0.0, p.marketPrice, p.productId, p.name, p.skuId, null, p.stock)
    }

    @Test
    fun myPointsShowTasksRankAndProducts() {
        points.signIn() // signed in today: no sign-in dialog, the sign-in task stands done
        open(pkg + "MyIntegralActivity")

        assertShows("Daily sign-in")
        assertShows("再获得 875 黑豆")
        scrollTo(hasText("Any order counts"))
        tap("立即完成") // the "Buy a product" task opens the shop's home tab
        val main = startedIntent()!!
        assertEquals("com.velrarix.feature_home.main.MainActivity", main.component?.className)
        // -1 is the default, so a missing "param_index" fails the check against 0.
        assertEquals(0, main.getIntExtra("param_index", -1))
        scrollTo(hasText("Travel Comb"))
        assertShows("Travel Comb")
    }

    @Test
    fun signInAddsTheDaysPointsOnceADay() {
        open(pkg + "MyIntegralActivity")
        // The sign button is the clickable node that sits beside the "签到规则" text; click climbs to
        // the nearest clickable if needed.
        val sign = hasClickAction() and hasContentDescription("") and hasAnySibling(hasText("签到规则"))

        click(sign)

        // Worked example: 120 + 5 = 125. idleUntil waits because the sign-in request completes off
        // the test thread.
        assertTrue(StartDriver.idleUntil { state.points == 125 })
        assertTrue(LocalDate.now() in points.signDays)
        assertShows("已完成") // the sign-in task now stands done
        // a second sign-in the same day is refused and adds nothing
        (activity as com.velrarix.feature_home.integral.MyIntegralActivity).viewModel.clickSign()
        // settle gives the refused request up to 1 s. The balance must stay 125, and the records
        // must hold only the first sign-in's entry.
        settle()
        assertEquals(125, state.points)
        assertEquals(1, points.records.size)
    }

    @Test
    fun signInRulesOpenFromTheDialog() {
        open(pkg + "MyIntegralActivity")

        tap("签到规则")

        val intent = startedIntent()!!
        assertEquals(pkg + "IntegralRuleActivity", intent.component?.className)
        // The started Intent is only recorded, so the rules screen is launched from it to check
        // the rule text.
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
        // Tapping a product of the range must start the detail screen.
        assertEquals(pkg + "IntegralProductDetailActivity", intent.component?.className)
    }

    @Test
    fun productDetailOpensTheExchange() {
        val comb = product("Travel Comb")
        open(pkg + "IntegralProductDetailActivity", Bundle().apply { putParcelable("param_parcelable", comb) })
        assertShows("黑豆：100")
        settle() // the balance has arrived
        tap("马上兑换")
        // The balance of 120 covers the comb's 100, so the exchange screen starts.
        assertEquals(pkg + "IntegralConfirmOrderActivity", startedIntent()?.component?.className)
    }

    private fun confirmExchange(name: String) {
        // address() must have run first, since the confirm screen must show the seeded address
        // before confirming.
        open(pkg + "IntegralConfirmOrderActivity", Bundle().apply { putParcelable("param_parcelable", product(name)) })
        assertShows("Li Lei")
        tap("确认兑换")
        // tapDialogButton reports whether it found and pressed the dialog's confirm button.
        assertTrue(StartDriver.tapDialogButton("确认"))
    }

    @Test
    fun exchangeLowersTheBalanceAndRecordsTheOrder() {
        address()
        confirmExchange("Travel Comb")

        val intent = startedIntent()!!
        assertEquals(pkg + "ExchangeResultActivity", intent.component?.className)
        // The result screen receives the spent points as the string "100"; 120 − 100 leaves the 20
        // checked next.
        assertEquals("100", intent.getStringExtra("param_string"))
        assertEquals(20, state.points)
        assertEquals("Travel Comb", points.exchanges.single()["productName"])
    }

    @Test
    fun tooFewPointsOpenNoExchangeAndTheServerRefusesOne() {
        address()
        // 90 is below the comb's 100 points, so the detail screen is expected to start nothing
        // within 1 s.
        state.points = 90
        open(pkg + "IntegralProductDetailActivity", Bundle().apply { putParcelable("param_parcelable", product("Travel Comb")) })
        assertShows("黑豆：100")
        settle() // the balance has arrived
        tap("马上兑换")
        assertNull(startedIntent(1_000))

        confirmExchange("Travel Comb") // an exchange asked for all the same

        // The refused exchange starts no screen within 2 s, keeps the balance at 90 and records no
        // exchange.
        assertNull(startedIntent(2_000))
        assertEquals(90, state.points)
        assertTrue(points.exchanges.isEmpty())
        // The latest dialog must be the progress dialog, checked by its title. The loop pumps
        // Compose until the refusal closes it, within 2 s.
        val progress = ShadowDialog.getLatestDialog() as SweetAlertDialog
        assertEquals("兑换确认中...", progress.titleText)
        assertTrue(StartDriver.idleUntil(2_000) { pump(); !progress.isShowing }) // the refusal closes the progress
    }

    @Test
    fun exchangeRecordFromMyPointsOpensItsOrderWhereReceiptIsConfirmed() {
        address()
        points.signIn() // no sign-in dialog
        points.exchange(5011, 1, 7)
        // The status is set directly on the single exchange map; confirming receipt below must
        // turn it into "received".
        points.exchanges.single()["status"] = "shipped"
        open(pkg + "MyIntegralActivity")
        tap("兑换记录")
        launch(started(pkg + "ExchangeRecordActivity"))
        assertShows("待收货")

        tap("待收货")
        launch(started(pkg + "ExchangeOrderDetailActivity"))
        assertShows("Li Lei-13900000000")
        tap("确认收货")

        // Receipt is confirmed by a request, so the test waits for the backend map to change.
        assertTrue(StartDriver.idleUntil { points.exchanges.single()["status"] == "received" })
    }

    @Test
    fun myPointsMenuOpensThePointsRulesAndTheMonthsRecords() {
        points.signIn()
        open(pkg + "MyIntegralActivity")
        assertShows("Daily sign-in") // the page's data (with its rules) has arrived
        // The menu button is a clickable node beside the "我的黑豆" text; last = true takes the last
        // match where more than one is found.
        val more = hasClickAction() and hasAnySibling(hasText("我的黑豆"))

        click(more, last = true)
        tap("黑豆规则")
        val rules = started(pkg + "IntegralRuleActivity")
        // The rules screen receives the rule text from the page's data in the "rule" extra.
        assertEquals("Sign in daily for 5 points.", rules.getStringExtra("rule"))

        click(more, last = true)
        tap("黑豆记录")
        launch(started(pkg + "IntegralRecordActivity"))
        // The month's record shows the one sign-in of 5 points and nothing deducted.
        assertShows("获得5 扣除0")
        assertShows("签到")
    }
}
