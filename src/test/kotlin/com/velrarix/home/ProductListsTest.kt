/*
 * Checks two product list screens against one Backend that the companion starts before the class
 * and stops after it. Each test launches a screen through HomeDriver, asserts that a known product
 * shows, takes one snapshot of the visible texts, then taps a product and checks the Intent the
 * list started. Order per test: StartDriver.assumeStartChainInBuild and sign-in run first, and
 * HomeDriver.closeAll closes the screens afterwards. openedProduct is shared by both tests: it
 * takes the started Intent, requires it to target DETAIL and returns the id of its
 * "param_parcelable" ProductItemData.
 */
package com.velrarix.home

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.velrarix.backend.Backend
import com.velrarix.feature_home.product.model.ProductItemData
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

/** The category list TabProductsActivity (param_id, param_string) and the promotion list PromotionActivity, against the backend's lists. */
@RunWith(RobolectricTestRunner::class)
class ProductListsTest {
    companion object {
        private val backend = Backend()

        @BeforeClass
        @JvmStatic
        fun startBackend() = StartDriver.startBackend(backend)

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()

        /**
         * Both list screens must start this class when a product is tapped; it is compared as a
         * string with the started Intent's component.
         */
        const val DETAIL = "com.velrarix.feature_home.product.BaseProductDetailActivity"
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun close() = HomeDriver.closeAll()

    @Before
    fun signedIn() {
        StartDriver.assumeStartChainInBuild()
        HomeDriver.signIn(backend)
    }

    private fun openedProduct(activity: android.app.Activity): String? {
        // The !! turns a null from waitForStarted, which means no screen started, into a
        // NullPointerException instead of an assertion message.
        val intent = StartDriver.waitForStarted(activity)!!
        assertEquals(DETAIL, intent.component?.className)
        // Gives null when the parcelable extra is missing, so the caller's assertEquals then fails
        // with null against the expected id.
        return intent.getParcelableExtra<ProductItemData>("param_parcelable")?.id
    }

    @Test
    fun categoryListShowsTheCategorysProductsAndOpensOne() {
        val cls = StartDriver.classOrNull("com.velrarix.feature_home.product.TabProductsActivity")!!
        // "param_id" 2 selects the category, and "param_string" "Care" is expected back as the
        // screen title below.
        val activity = HomeDriver.launch(cls.name, Intent(StartDriver.app, cls).putExtra("param_id", 2).putExtra("param_string", "Care"))

        assertTrue(HomeDriver.shows(compose, activity, "Hair Applicator"))
        val texts = StartDriver.texts(compose, activity)
        assertTrue("title", "Care" in texts)
        assertTrue("Scalp Serum" in texts)
        // contains rather than equality, so any name that includes "Growth Helmet", such as
        // "Growth Helmet Lite", counts as a product from outside the category.
        assertFalse(texts.any { it.contains("Growth Helmet") })

        HomeDriver.tap(compose, "Scalp Serum")
        assertEquals("201", openedProduct(activity))
    }

    @Test
    fun promotionListShowsTheFirstProductAsItsCoverAndTheRestBelow() {
        val activity = HomeDriver.launch("com.velrarix.feature_home.product.promotion.PromotionActivity")

        assertTrue(HomeDriver.shows(compose, activity, "Massage Comb"))
        val texts = StartDriver.texts(compose, activity)
        assertTrue("title", "今日特惠" in texts)
        assertTrue("Scalp Serum" in texts)
        // A product shown as the cover must not also appear as a text entry, so the rest of the
        // list is all that the texts hold.
        assertFalse("the first is the cover", "Growth Helmet Lite" in texts)

        // The cover is found by its icon description, not by a text, and tapping it must open
        // product "102".
        HomeDriver.tapIcon(compose, "封面")
        assertEquals("102", openedProduct(activity))
    }
}
