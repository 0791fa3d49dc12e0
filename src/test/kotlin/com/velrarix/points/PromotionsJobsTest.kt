/*
 * Covers prize claiming, the flash sale, group buy, coupons and the presale confirm. Each test
 * seeds backend state, opens a screen by class name, and follows the started Intents, launching
 * each next screen itself with launch(started(...)). @Before gives every test one default address,
 * one pending product prize with id "L1", no prize orders and no coupons. Some steps act on the
 * backend directly rather than through a screen: receivePrize claims a prize and state.order.ship
 * ships an order. The tests then check that the screens reflect those changes.
 */
package com.velrarix.points

import android.os.Bundle
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.test.hasSetTextAction
import com.velrarix.backend.ApiError
import com.velrarix.feature_home.order.model.PlaceOrderData
import com.velrarix.feature_home.product.model.Sku
import com.velrarix.start.StartDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Prizes, the flash sale, coupons and the presale confirm, each opened by its route's Activity with the extras its
 * caller passes, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class PromotionsJobsTest : ScreenJobsTest() {
    @Before
    fun prizesAndCoupons() {
        address()
        points.prizes.clear()
        points.prizeOrders.clear()
        // The id "L1" keys the prize order looked up later. "prizeType" "product" and the empty
        // couponId and orderId describe an unclaimed product prize.
        points.prizes += mutableMapOf("icon" to "/img/prize.png", "prizeType" to "product", "createDate" to 0L, "id" to "L1",
            "name" to "Prize Comb", "productId" to "202", "couponId" to "", "orderId" to "", "prizeExchangeStatus" to "pending")
        state.coupons.clear()
    }

    @Test
    fun prizeIsClaimedWithAnAddressThenTrackedAndReceived() {
        open("com.velrarix.feature_home.integral.AwardRecordsActivity")
        tap("Prize Comb")
        launch(started("com.velrarix.feature_home.integral.AwardConfirmOrderActivity"))
        assertShows("Li Lei")

        tap("提交订单")

        launch(started("com.velrarix.feature_home.integral.SubmitSuccessActivity"))
        // getValue throws when no order is stored under "L1", so this line also asserts that
        // submitting created one.
        val order = points.prizeOrders.getValue("L1")
        assertEquals("success", points.prizes.single()["prizeExchangeStatus"])
        // Shipping the prize order on the backend gives the order the tracking data that the
        // tracking screen shows below.
        state.order.ship(order["orderId"] as String)
        tap("查看订单")
        launch(started("com.velrarix.feature_home.integral.AwardDetailActivity"))
        assertShows("Prize Comb")
        tap("查看物流")
        launch(started("com.velrarix.feature_home.order.OrderTrackingActivity"))
        assertShows("YT1234567890")
        assertShows("商家已发货")
        tap("确认收货")
        assertTrue(StartDriver.idleUntil { order["status"] == "received" })
    }

    @Test
    fun aPrizeIsClaimedOnlyOnce() {
        points.receivePrize("L1", 7)
        // The second claim is caught rather than thrown; it must fail with ApiError code 500 and
        // leave a single prize order.
        val claimed = runCatching { points.receivePrize("L1", 7) }.exceptionOrNull()
        assertEquals(500, (claimed as ApiError).code)
        assertEquals(1, points.prizeOrders.size)

        // the record list now opens the claimed prize's order, not the claim screen
        open("com.velrarix.feature_home.integral.AwardRecordsActivity")
        tap("Prize Comb")
        started("com.velrarix.feature_home.integral.AwardDetailActivity")
    }

    @Test
    fun flashSaleListsSearchesAndOpensAProduct() {
        open("com.velrarix.feature_home.seckill.SecKillActivity")
        assertShows("Growth Helmet Pro")

        // The query is set by invoking the field's SetText action directly rather than by typing.
        find(hasSetTextAction()).config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Comb"))
        tap("搜索")
        // The full list is replaced once "Growth Helmet Pro" no longer shows, which is how the
        // test knows the filtered results arrived.
        assertTrue(StartDriver.idleUntil { pump(); texts().none { it.contains("Growth Helmet Pro") } })
        assertShows("Massage Comb")
        tap("Massage Comb")

        val product = startedIntent()!! // the product page /Home/ProductDetail is bound to
        assertTrue(product.component!!.className.endsWith("ProductDetailActivity"))
        // The tapped flash-sale product passes its id "202" as "param_id".
        assertEquals("202", product.getStringExtra("param_id"))
    }

    @Test
    fun groupBuyListsProductsThatOpenTheProductPage() {
        open("com.velrarix.feature_home.groupbooking.GroupBookingActivity")
        assertShows("Scalp Serum")
        assertShows("116.10") // the group price of 129.00

        tap("Scalp Serum")

        // The group-buy product opens with its own id, "201", in "param_id".
        assertEquals("201", startedIntent()!!.getStringExtra("param_id"))
    }

    /**
     * Every map is a coupon in the backend's field layout. By default it ends a day after now
     * (86_400_000 ms). "couponUseStatus" is only added for a non-null status, and every call here
     * passes null.
     */
    private fun coupon(id: Int, name: String, status: String?, isUse: Boolean = false, end: Long = System.currentTimeMillis() + 86_400_000) =
        mutableMapOf<String, Any?>("couponBeginDate" to 0L, "couponEndDate" to end, "couponFullPrice" to "100", "couponId" to id,
            "couponCode" to "C$id", "couponImage" to null, "couponIntroduction" to "Any order", "couponName" to name,
            "receiveStatus" to true, "couponSubtractPrice" to "10", "couponTitle" to name, "isUse" to isUse, "suitType" to "ALL",
            "suitTypeName" to "All products").also { if (status != null) it["couponUseStatus"] = status }

    @Test
    fun couponsStandUnderTheirStatusTabs() {
        // Three coupons: one unused and still valid, one used (isUse), and one that ended 1_000 ms
        // after the epoch.
        state.coupons += coupon(1, "Welcome 10 off", null)
        state.coupons += coupon(2, "Spring 20 off", null, isUse = true)
        state.coupons += coupon(3, "Winter 5 off", null, end = 1_000L)
        open("com.velrarix.feature_home.coupon.MyCouponActivity")
        assertShows("Welcome 10 off")
        // The used coupon must not be on the first tab the screen opens with.
        assertFalse(texts().any { it.contains("Spring 20 off") })
        tap("立即使用") // "use" goes to the shop's home
        assertEquals("com.velrarix.feature_home.main.MainActivity", startedIntent()?.component?.className)

        // The 已使用 tab must list the used coupon, and the 已过期 tab the one already past its end
        // date.
        tap("已使用")
        assertShows("Spring 20 off")
        tap("已过期")
        assertShows("Winter 5 off")
    }

    @Test
    fun presaleConfirmShowsTheDepositAndGoesToPay() {
        val product = state.products.first { it.id == "202" } // the seeded presale product
        // Quantity 2 at the product's own price, which is what the deposit below is computed from.
        val order = PlaceOrderData(product.id, product.name, Sku(product.skuId, price = product.price), 2)
        open("com.velrarix.feature_home.presell.PreSellConfirmOrderActivity",
            Bundle().apply { putParcelable("param_parcelable", order) })

        assertShows("159.60") // the deposit due now: 20% of 2 x 399.00
        tap("提交订单")
        // Agreeing in the confirm dialog is what places the order and starts payment.
        assertTrue(StartDriver.tapDialogButton("同意下单"))

        val pay = started("com.velrarix.feature_home.order.OrderPayActivity")
        // The pay screen receives the same deposit, 159.60, as a string in "param_string".
        assertEquals("159.60", pay.getStringExtra("param_string"))
    }
}
