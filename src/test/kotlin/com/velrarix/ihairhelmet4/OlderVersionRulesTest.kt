/*
 * Exercises older screens, presenters and the helmet upgrade service under Robolectric. Most tests
 * set work off on a background path and then call idleUntil until an observable result holds.
 * Results are read from outside: an adapter observer counting change notifications, a Request
 * captured by a backend route, a progress listener's error list, a dynamic proxy that records
 * which view methods were called, and the refresh layouts' isRefreshing. The companion Backend
 * serves calls made through the app's network layer. The photo test starts its own Backend for
 * image URLs it builds itself and stops it in a finally block.
 */
package com.velrarix.ihairhelmet4

import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.velrarix.backend.Backend
import com.velrarix.backend.Raw
import com.velrarix.backend.Request
import com.velrarix.ihairhelmet4.Listener.ProgressListener
import com.velrarix.ihairhelmet4.manager.HelmetCommandManager
import com.velrarix.ihairhelmet4.model.pojo.ArticleList
import com.velrarix.ihairhelmet4.service.SendHelmetUpgradePackageService
import com.velrarix.ihairhelmet4.ui.activity.CommunityActivity
import com.velrarix.ihairhelmet4.ui.activity.MyTalkTipActivity
import com.velrarix.ihairhelmet4.ui.activity.SendTalkTipActivity
import com.velrarix.ihairhelmet4.ui.presenter.ForgetPasswordPresenter
import com.velrarix.ihairhelmet4.ui.presenter.MyInquiryPresenter
import com.velrarix.ihairhelmet4.ui.view.MyInquiryView
import com.velrarix.ihairhelmet4.util.HelmetUtils
import com.velrarix.start.StartDriver
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.lang.reflect.Proxy
import java.net.InetAddress

/** The older version's screens and services: an edited article's photo grid, the password change, the helmet upgrade service's end, failed list loads. */
@RunWith(RobolectricTestRunner::class)
class OlderVersionRulesTest {
    companion object {
        /** Network builds its clients once, on the first base URL it reads: the tests through it share this backend. */
        private val backend = Backend()

        @BeforeClass
        @JvmStatic
        fun startBackend() = StartDriver.startBackend(backend)

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    /**
     * Drains the main looper every 20 ms for up to 10_000 ms from entry. The sleep gives
     * background threads time between drains. It returns a fresh done() rather than a flag of its
     * own, so a condition that turns true after the last drain still counts.
     */
    private fun idleUntil(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end && !done()) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return done()
    }

    @Test
    fun anEditedArticlesPhotoIsShownWhenTheLastOneFails() {
        // This local backend shadows the companion's. Its port comes from start(), and only
        // "/img/photo.png" gets a route, so the article's second image, missing.png, has none.
        val backend = Backend()
        val base = "http://${InetAddress.getLoopbackAddress().hostAddress}:${backend.start()}"
        backend.get("/img/photo.png") { Raw("image/png", byteArrayOf(1, 2, 3)) }
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // The article is parsed from JSON with two image entries, the served one first, and passed
        // as the "ArticleList" extra.
        val article = Gson().fromJson("""{"content":"hi",
            "listArticleImg":[{"imgUrl":"$base/img/photo.png"},{"imgUrl":"$base/img/missing.png"}]}""", ArticleList.Article::class.java)
        val screen = Robolectric.buildActivity(SendTalkTipActivity::class.java,
            Intent(app, SendTalkTipActivity::class.java).putExtra("ArticleList", article)).create()
        val adapter = screen.get().findViewById<RecyclerView>(R.id.recy_photo)!!.adapter!!
        var told = 0
        // Registered between create and start, so every onChanged sent while the screen starts and
        // resumes is counted.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { told++ }
        })
        screen.start().resume().visible()
        try {
            // Two items means both image entries reached the grid. The second check requires at
            // least one onChanged after registration.
            assertTrue(idleUntil { adapter.itemCount == 2 })
            assertTrue("the grid was never told of the photo", idleUntil { told > 0 })
        } finally {
            // Runs even when an assertion fails, so the local backend's port is not left open for
            // later tests.
            backend.stop()
        }
    }

    @Test
    fun aPasswordChangeSendsTheCodeAsTheCodeAndThePasswordOnlyInTheBody() {
        var seen: Request? = null
        // The handler only records the request and returns null; the test reads nothing from the
        // reply.
        backend.get("/iheimi/user/updatePassword") { seen = it; null }
        ForgetPasswordPresenter().toChangePassword("13800000000", "Helmet2024", "1234")
        assertTrue(idleUntil { seen != null })
        // Worked example: with the arguments above, "1234" must arrive as the "code" parameter and
        // the body must be exactly "password=Helmet2024", with no other field in it.
        assertEquals("1234", seen!!.params["code"])
        assertEquals("password=Helmet2024", seen!!.body)
    }

    @Test
    fun aDestroyedUpgradeServiceNoLongerAnswersTheHelmet() {
        val errors = mutableListOf<Throwable>()
        // startCommand(0, 1) passes flags 0 and start id 1. The binder from onBind is what takes
        // the progress listener.
        val service = Robolectric.buildService(SendHelmetUpgradePackageService::class.java).create().startCommand(0, 1)
        (service.get().onBind(null) as SendHelmetUpgradePackageService.SendBinder).setProgressListener(object : ProgressListener {
            override fun onProgressUpdated(file: File?, fileSize: Long, currentProgress: Long) {}
            override fun onError(t: Throwable) { errors.add(t) }
        })
        val error = HelmetUtils.generateCommand("5005")
        // the listeners are registered on an io thread: the helmet's error reply reaches the running service
        assertTrue(idleUntil { HelmetCommandManager.CommandListenerWarp().disposeData(error); errors.isNotEmpty() })
        // After destroy, the list is cleared so that only calls made after destruction count. The
        // same error reply and a WriteTimeout, run directly on this thread, must then add nothing.
        service.destroy()
        errors.clear()
        HelmetCommandManager.CommandListenerWarp().disposeData(error)
        HelmetCommandManager.WriteTimeout(HelmetUtils.generateCommand("5001")).run()
        assertEquals(emptyList<Throwable>(), errors)
    }

    @Test
    fun aFailedConsultOrderListIsToldToTheView() {
        val told = mutableListOf<String>()
        // The proxy answers every MyInquiryView call by recording the method's name and returning
        // null, so the test learns which callbacks the presenter used.
        val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MyInquiryView::class.java)) { _, method, _ -> told.add(method.name); null } as MyInquiryView
        val presenter = MyInquiryPresenter().apply { attachView(view) }
        presenter.getInquiryInfo(0, true)
        // Passes once the presenter calls getInquiryInfoFail, within idleUntil's 10 s.
        assertTrue("the view was never told of the failure", idleUntil { "getInquiryInfoFail" in told })
    }

    @Test
    fun aFailedRefreshOfMyPostsEnds() {
        val screen = Robolectric.buildActivity(MyTalkTipActivity::class.java).setup()
        val refresh = screen.get().findViewById<SmartRefreshLayout>(R.id.refresh)!!
        // autoRefresh reports whether a refresh started. The wait then needs isRefreshing to go
        // false after the load fails, or it runs to the 10 s deadline.
        assertTrue(refresh.autoRefresh())
        assertTrue("the failed refresh never ended", idleUntil { !refresh.isRefreshing })
    }

    @Test
    fun aFailedRefreshOfTheCommunityFeedEnds() {
        val screen = Robolectric.buildActivity(CommunityActivity::class.java).setup()
        val refresh = screen.get().findViewById<SmartRefreshLayout>(R.id.refresh)!!
        // The same check as for MyTalkTipActivity, on the community feed's refresh layout.
        assertTrue(refresh.autoRefresh())
        assertTrue("the failed refresh never ended", idleUntil { !refresh.isRefreshing })
    }
}
