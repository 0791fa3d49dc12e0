/*
 * Exercises the shipping address list and the edit form. Addresses live in backend.state.addresses
 * as mutable maps, cleared before each test and seeded by seed(). Assertions can therefore read a
 * record the form changed in place. The form's four text fields are addressed by position among
 * nodes with a set-text action: name, phone, area, detail. Tests type into them and tap 保存, and
 * editing an existing address also needs its confirmation dialog answered. Picking mode is checked
 * through the activity's result code and result intent.
 */
package com.velrarix.content

import android.app.Activity
import android.os.Bundle
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.example.common_tools.utils.JsonUtils
import com.velrarix.backend.Backend
import com.velrarix.feature_home.shippingAddress.model.ShippingAddressData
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
import org.robolectric.Shadows.shadowOf

/** Shipping addresses: the list at /Home/MyShippingAddress (picking mode), and ShippingEditActivity's add, edit and delete. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp") // a tall screen, so that the forms' buttons lie inside the window
class ShippingAddressTest {
    companion object {
        private val backend = Backend()

        @BeforeClass
        @JvmStatic
        fun startBackend() = StartDriver.startBackend(backend)

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()

        const val LIST = "com.velrarix.feature_home.shippingAddress.MyShippingAddressActivity"
        const val EDIT = "com.velrarix.feature_home.shippingAddress.ShippingEditActivity"
    }

    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = ContentDriver(backend, compose)
    private val addresses get() = backend.state.addresses

    @After
    fun tearDown() = app.close()

    @Before
    fun setUp() {
        app.signIn()
        // The backend outlives each test, so addresses are cleared for counts and indexes to start
        // from nothing.
        addresses.clear()
    }

    /**
     * Returns the map it adds, so a test can watch that exact record change. Each detail is West
     * Lake Road followed by the id, so address 2 reads West Lake Road 2.
     */
    private fun seed(id: Int, name: String, isDefault: Boolean) = mutableMapOf<String, Any?>(
        "id" to id, "maxReceiverCount" to 10, "consignee" to name, "phone" to "13900000000", "areaName" to "浙江杭州",
        "address" to "West Lake Road $id", "isDefault" to isDefault,
    ).also { addresses += it }

    /** Types the four fields of the form (name, phone, area, detail) and taps save. */
    private fun fill(vararg values: String) {
        val fields = compose.onAllNodes(hasSetTextAction())
        // An empty value skips its field and leaves it blank, so a test can fill it later or leave
        // it missing.
        values.forEachIndexed { i, v -> if (v.isNotEmpty()) fields[i].performTextInput(v) }
        compose.waitForIdle()
        compose.onNodeWithText("保存").performClick()
    }

    @Test
    fun pickingModeReturnsTheTappedAddress() {
        seed(1, "李雷", true)
        seed(2, "韩梅", false)
        // as ConfirmOrderActivity opens it
        app.open(LIST, Bundle().apply { putBoolean("param_select", true) })
        assertTrue(app.texts().toString(), app.shows("韩梅"))

        compose.onNodeWithText("韩梅").performClick()

        // In picking mode a tap finishes the list with RESULT_OK and puts the tapped address into
        // the result intent as a parcel under param_address.
        assertTrue(app.until { app.activity.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(app.activity).resultCode)
        val picked = shadowOf(app.activity).resultIntent.getParcelableExtra<ShippingAddressData>("param_address")!!
        assertEquals(2, picked.id)
        assertEquals("West Lake Road 2", picked.address)
    }

    @Test
    fun addAnAddressThenTheListShowsIt() {
        app.open(EDIT) // the list's "add" button opens it with no extras
        fill("王芳", "13712345678", "浙江杭州", "Lake Street 9")

        assertTrue(app.until { addresses.size == 1 })
        // The first address is saved as the default even though the form's toggle was never
        // touched.
        assertEquals(listOf("王芳", "13712345678", "浙江杭州", "Lake Street 9", true),
            listOf("consignee", "phone", "areaName", "address", "isDefault").map { addresses[0][it] })
        assertTrue(app.until { app.activity.isFinishing })

        app.open(LIST)
        assertTrue(app.shows("Lake Street 9"))
    }

    @Test
    fun editThenDeleteAnAddress() {
        val record = seed(5, "李雷", true)
        val data = ShippingAddressData(5, 10, "李雷", "13900000000", "浙江杭州", "West Lake Road 5", true)
        val edit = Bundle().apply { putString("param_string", JsonUtils.toJson(data)) } // as OpenShippingEdit passes it
        app.open(EDIT, edit)
        // Waits until the detail from the JSON is shown, so the typed B is added to the loaded
        // text instead of an empty field.
        assertTrue(app.until { compose.onAllNodes(hasText("West Lake Road 5")).fetchSemanticsNodes().isNotEmpty() })
        // Field 3 is the detail. The typed text is added to the existing text, and where the
        // cursor sits decides whether B lands first or last, so both results are accepted below.
        compose.onAllNodes(hasSetTextAction())[3].performTextInput("B")
        compose.onNodeWithText("保存").performClick()
        assertTrue(StartDriver.tapDialogButton("保存")) // the confirmation's "save" button
        assertTrue(addresses.toString(), app.until { record["address"] == "BWest Lake Road 5" || record["address"] == "West Lake Road 5B" })

        // The same extras open the form again, this time to delete record 5.
        app.open(EDIT, edit)
        compose.onNodeWithText("删除地址").performClick()
        assertTrue(StartDriver.tapDialogButton("确定"))
        assertTrue(app.until { addresses.isEmpty() })
        // A delete, like a save, finishes the form once the backend has removed the record.
        assertTrue(app.until { app.activity.isFinishing })
    }

    @Test
    fun anEmptyFieldOrABadPhoneSavesNothing() {
        app.open(EDIT)
        // The area is left empty for the first save. It is then filled while the phone is replaced
        // with a 10-digit number starting with 2, so each save hits one of the two checks.
        fill("王芳", "13712345678", "", "Lake Street 9")
        val fields = compose.onAllNodes(hasSetTextAction())
        fields[2].performTextInput("浙江杭州")
        fields[1].performTextReplacement("2371234567")
        compose.onNodeWithText("保存").performClick()

        // No change is expected, so the test idles for 1000 ms on a condition that never holds. It
        // then checks that nothing was saved and that the form stayed open.
        StartDriver.idleUntil(1_000) { false } // the backend would have answered by now
        assertTrue(addresses.isEmpty())
        assertFalse(app.activity.isFinishing)
    }

    @Test
    fun aNewDefaultAddressTakesTheDefaultFromTheOld() {
        val old = seed(1, "李雷", true)
        app.open(EDIT)
        // onNode needs a single match, so the form has exactly one toggleable node, the default
        // switch. It is switched on before saving.
        compose.onNode(isToggleable()).performClick()
        fill("王芳", "13712345678", "浙江杭州", "Lake Street 9")

        assertTrue(app.until { addresses.size == 2 })
        // Saving a new default clears isDefault on the old record, so the list shows the 默认 label
        // exactly once.
        assertEquals(false, old["isDefault"])
        assertEquals(true, addresses[1]["isDefault"])
        app.open(LIST)
        assertTrue(app.shows("Lake Street 9"))
        assertEquals(1, app.texts().count { it == "默认" })
    }
}
