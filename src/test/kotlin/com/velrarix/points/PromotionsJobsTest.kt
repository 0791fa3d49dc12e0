package com.velrarix.points

import android.content.Intent
import android.os.Bundle
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performTextInput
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
        points.prizes += mutableMapOf("icon" to "/img/prize.png", "prizeType" to "product", "createDate" to 0L, "id" to "L1",
            "name" to "Prize Comb", "productId" to "202", "couponId" to "", "orderId" to "", "prizeExchangeStatus" to "pending")
        state.coupons.clear()
    }

    private fun started(cls: String): Intent {
        val intent = startedIntent()!!
        assertEquals(cls, intent.component?.className)
        return intent
    }

    @Test
    fun flashSaleListsSearchesAndOpensAProduct() {
        open("com.velrarix.feature_home.seckill.SecKillActivity")
        assertShows("Growth Helmet Pro")

        compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput("Comb")
        tap("搜索")
        assertTrue(StartDriver.idleUntil { compose.waitForIdle(); texts().none { it.contains("Growth Helmet Pro") } })
        assertShows("Massage Comb")
        tap("Massage Comb")

        val product = startedIntent()!! // the product page /Home/ProductDetail is bound to
        assertTrue(product.component!!.className.endsWith("ProductDetailActivity"))
        assertEquals("202", product.getStringExtra("param_id"))
    }

    @Test
    fun groupBuyListsProductsThatOpenTheProductPage() {
        open("com.velrarix.feature_home.groupbooking.GroupBookingActivity")
        assertShows("Scalp Serum")
        assertShows("116.10") // the group price of 129.00

        tap("Scalp Serum")

        assertEquals("201", startedIntent()!!.getStringExtra("param_id"))
    }

    private fun coupon(id: Int, name: String, status: String?, isUse: Boolean = false, end: Long = System.currentTimeMillis() + 86_400_000) =
        mutableMapOf<String, Any?>("couponBeginDate" to 0L, "couponEndDate" to end, "couponFullPrice" to "100", "couponId" to id,
            "couponCode" to "C$id", "couponImage" to null, "couponIntroduction" to "Any order", "couponName" to name,
            "receiveStatus" to true, "couponSubtractPrice" to "10", "couponTitle" to name, "isUse" to isUse, "suitType" to "ALL",
            "suitTypeName" to "All products").also { if (status != null) it["couponUseStatus"] = status }

    @Test
    fun couponsStandUnderTheirStatusTabs() {
        state.coupons += coupon(1, "Welcome 10 off", null)
        state.coupons += coupon(2, "Spring 20 off", null, isUse = true)
        state.coupons += coupon(3, "Winter 5 off", null, end = 1_000L)
        open("com.velrarix.feature_home.coupon.MyCouponActivity")
        assertShows("Welcome 10 off")
        assertFalse(texts().any { it.contains("Spring 20 off") })
        tap("立即使用") // "use" goes to the shop's home
        assertEquals("com.velrarix.feature_home.main.MainActivity", startedIntent()?.component?.className)

        tap("已使用")
        assertShows("Spring 20 off")
        tap("已过期")
        assertShows("Winter 5 off")
    }
}
