package com.velrarix.product

import android.os.Bundle
import com.velrarix.backend.GroupRecord
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.core_common.manager.ShareManager
import com.velrarix.feature_home.product.GroupBookingSucActivity
import com.velrarix.start.StartDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Joining another member's group buy from its shared page (`/Home/GroupBookingSuc` with a group share's extras). */
abstract class ProductGroupBuyScreens : ProductScreens() {
    protected val group get() = backend.state.product.groups.first { it.orderId == "9002" }

    /** A group of two on product 102 that another member opened; the member has a default address. */
    @Before
    fun seed() = backend.state.run {
        product.groups.removeIf { it.orderId == "9002" }
        product.groups += GroupRecord("9002", "PS9002", "102", 2, System.currentTimeMillis() + 86_400_000).apply { members += "13900000003" }
        orders.clear()
        addresses.clear()
        addresses += mutableMapOf("id" to 1, "maxReceiverCount" to 10, "consignee" to "Li Lei", "phone" to "13911112222",
            "areaName" to "Shanghai Pudong", "address" to "Century Ave 8", "isDefault" to true)
    }

    /** The group page as a group share opens it: no param_id, the share's type and order id. */
    protected fun shared(signedIn: Boolean = true): GroupBookingSucActivity {
        signIn(signedIn)
        shadowOf(StartDriver.app).clearNextStartedActivities()
        ActivityManager.router("/Home/GroupBookingSuc", Bundle().apply {
            putString(ShareManager.keyShareType, "group"); putString(ShareManager.keyOrderId, "9002")
        })
        return launch(started()) as GroupBookingSucActivity
    }

    /** Join: the drawer's spec, WeChat pay; no WeChat here, so the order waits for payment and its page opens. */
    protected fun joinDrawer() {
        assertTrue(texts().toString(), shows("还差1人拼团成功"))
        tapFirst("立即参团")
        assertTrue(shows("立即支付"))
        tapLast("Standard")
        assertTrue(shows("Li Lei")) // the group price quote brings the default address
        tapFirst("微信支付")
    }

}

class ProductGroupBuyTest : ProductGroupBuyScreens() {
    @Test
    fun joiningLeavesAnUnpaidGroupOrder() {
        shared()
        joinDrawer()
        tapLast("立即支付")
        val intent = started()
        assertEquals("com.velrarix.feature_home.order.MyOrderDetailWaitPayActivity", intent.component?.className)
        val order = backend.state.orders.single()
        assertEquals(intent.getStringExtra("param_id"), order["orderId"])
        assertEquals("PS9002", order["partSn"])
        assertEquals("pendingPayment", order["status"])
    }
}

/** In a class (and JVM) of its own: a group page after another one in the same JVM did not always get idle. */
class GroupBuyClosedTest : ProductGroupBuyScreens() {
    @Test
    fun aFullOrClosedGroupTakesNoMember() {
        shared()
        joinDrawer()
        group.members += "13900000004" // the last place went while the drawer was open
        tapLast("立即支付")
        StartDriver.idleUntil(2_000) { false }
        assertNull(startedOrNull())
        assertTrue(backend.state.orders.isEmpty())

        backend.state.product.groups.remove(group)
        backend.state.product.groups += GroupRecord("9002", "PS9002", "102", 2, System.currentTimeMillis() - 1).apply { members += "13900000003" }
        shared()
        assertTrue(shows("拼购关闭"))
        assertFalse(texts().any { it == "立即参团" })
    }
}

/** In a class (and JVM) of its own: after the other tests' group pages, its page did not get idle. */
class GroupBuySignedOutTest : ProductGroupBuyScreens() {
    @Test
    fun signedOutJoinOpensTheLogin() {
        shared(signedIn = false)
        assertTrue(shows("立即参团"))
        tapFirst("立即参团")
        assertEquals("com.velrarix.feature_user.login.LoginCodeActivity", started().component?.className)
    }
}
