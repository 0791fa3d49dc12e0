package com.velrarix.product

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performSemanticsAction
import com.velrarix.feature_home.order.model.PlaceOrderData
import com.velrarix.start.StartDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The product detail page opened from a product list (`/Home/ProductDetail` with `param_id`): what it shows, the
 * spec drawer adding to the cart, buying now into the order confirmation, and the rules those rest on.
 */
class ProductDetailTest : ProductScreens() {
    @Test
    fun detailShowsTheProductWithItsReviewsPhotosAndQuestions() {
        detail("101")
        assertTrue(shows("Growth Helmet Pro"))
        assertTrue(shows("商品评价（1）"))
        assertTrue(shows("Does it fit a large head?"))
        assertTrue(shows("买家秀（2）"))
    }

    @Test
    fun chosenSpecGoesIntoTheCart() {
        detail("201")
        tapFirst("加入购物车") // the bottom bar opens the drawer
        tapLast("Standard")
        tapLast("加入购物车")
        assertTrue("${backend.state.cart}", StartDriver.idleUntil { backend.state.cart[2011] == 1 })
    }

    @Test
    fun buyNowHandsTheChosenSkuToTheOrderConfirmation() {
        detail("102")
        tapFirst("立即购买")
        tapLast("立即购买") // no spec chosen yet: nothing to order
        compose.waitForIdle()
        assertNull(startedOrNull())

        tapFirst("立即购买")
        tapLast("Standard")
        tapLast("立即购买")
        val intent = started()
        assertEquals("com.velrarix.feature_home.order.ConfirmOrderActivity", intent.component?.className)
        val order = intent.getParcelableArrayListExtra<PlaceOrderData>("param_confirm_order")!!.single()
        assertEquals(1021, order.sku.id)
        assertEquals(1, order.count)
    }

    @Test
    fun quantityPlusCountsUpToTheStock() {
        val i = backend.state.products.indexOfFirst { it.id == "102" }
        val seed = backend.state.products[i]
        backend.state.products[i] = seed.copy(stock = 2)
        try {
            detail("102")
            tapFirst("立即购买")
            tapLast("Standard")
            plus()
            plus() // past the stock: the count stays at 2
            tapLast("立即购买")
            val order = started().getParcelableArrayListExtra<PlaceOrderData>("param_confirm_order")!!.single()
            assertEquals(2, order.count)
        } finally {
            backend.state.products[i] = seed
        }
    }

    @Test
    fun flashSaleDrawerShowsTheFlashPriceAndBuysIt() {
        detail("203") // the Home tab's flash-sale product
        assertTrue(shows("限时秒杀"))
        tapFirst("立即购买")
        assertTrue(shows("￥719.20"))
        tapLast("Standard")
        tapLast("立即购买")
        val intent = started()
        assertEquals("com.velrarix.feature_home.order.ConfirmOrderActivity", intent.component?.className)
        assertEquals(2031, intent.getParcelableArrayListExtra<PlaceOrderData>("param_confirm_order")!!.single().sku.id)
    }

    /** The drawer's quantity "+" (by its click action: the drawer's list may run under its buy button). */
    private fun plus() = compose.onAllNodesWithText("+").onLast().performSemanticsAction(SemanticsActions.OnClick)

    @Test
    fun signedOutBuyOpensTheLogin() {
        detail("101", signedIn = false)
        tapFirst("立即购买")
        assertEquals("com.velrarix.feature_user.login.LoginCodeActivity", started().component?.className)
    }
}
