package com.velrarix.ihairhelmet4

import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.velrarix.backend.Backend
import com.velrarix.backend.Raw
import com.velrarix.ihairhelmet4.model.pojo.ArticleList
import com.velrarix.ihairhelmet4.ui.activity.SendTalkTipActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.InetAddress

/** The older version's screens and services: an edited article's photo grid. */
@RunWith(RobolectricTestRunner::class)
class OlderVersionRulesTest {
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
        val backend = Backend()
        val base = "http://${InetAddress.getLoopbackAddress().hostAddress}:${backend.start()}"
        backend.get("/img/photo.png") { Raw("image/png", byteArrayOf(1, 2, 3)) }
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val article = Gson().fromJson("""{"content":"hi",
            "listArticleImg":[{"imgUrl":"$base/img/photo.png"},{"imgUrl":"$base/img/missing.png"}]}""", ArticleList.Article::class.java)
        val screen = Robolectric.buildActivity(SendTalkTipActivity::class.java,
            Intent(app, SendTalkTipActivity::class.java).putExtra("ArticleList", article)).create()
        val adapter = screen.get().findViewById<RecyclerView>(R.id.recy_photo)!!.adapter!!
        var told = 0
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { told++ }
        })
        screen.start().resume().visible()
        try {
            assertTrue(idleUntil { adapter.itemCount == 2 })
            assertTrue("the grid was never told of the photo", idleUntil { told > 0 })
        } finally {
            backend.stop()
        }
    }
}
