package com.velrarix.points

import androidx.compose.ui.test.hasText
import com.velrarix.core_common.cache.UserCache
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The points mall's home (IntegralCenterActivity): the member's card and every product the backend lists. */
@RunWith(RobolectricTestRunner::class)
class IntegralCenterTest : ScreenJobsTest() {
    private val pkg = "com.velrarix.feature_home.integral."

    @Test
    fun pointsCentreListsAllProductsAndOpensTheFullList() {
        UserCache.saveGuidePageOpened(true)
        UserCache.saveGuideHomePageOpened(true)
        open(pkg + "IntegralCenterActivity")

        assertShows("Travel Comb")
        assertShows("Scalp Serum Mini")
        tap("查看全部")
        started(pkg + "IntegralProductsActivity")
        scrollTo(hasText("Growth Helmet Cap")) // products of every points range
    }
}
