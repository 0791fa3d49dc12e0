/*
 * Starts the app through BaseApp under Robolectric, so NetworkManager is built with
 * TokenInterceptor, and checks that interceptor's header against the token UserCache holds. Before
 * each test a system property points the base URL at a fresh MockWebServer; after the test the
 * server stops and the property is cleared. Each test queues canned JSON answers and reads the
 * recorded requests in the order they were sent. The last test goes through BaseViewModel.launch
 * and BaseRepository.callNoReturn and watches the cached token for the logout.
 */
package com.velrarix.core_common.network

import android.os.Looper
import com.velrarix.core_common.base.BaseApp
import com.velrarix.core_common.base.BaseViewModel
import com.velrarix.core_common.base.launch
import com.velrarix.core_common.cache.UserCache
import com.velrarix.core_data.network.NetworkManager
import com.velrarix.core_data.repository.BaseRepository
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The app's own start (BaseApp) hands TokenInterceptor to NetworkManager; requests go through
 * CommonApi to a local server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
class TokenInterceptorTest {

    private val server = MockWebServer()
    /**
     * This is a getter, so networkApi is called on each use, after setUp has set the base URL, and
     * not once when the instance is built.
     */
    private val api get() = NetworkManager.networkApi(CommonApi::class.java)

    @Before
    fun setUp() {
        server.start()
        System.setProperty("ihelmet.baseUrl", server.url("/").toString())
    }

    @After
    fun tearDown() {
        server.shutdown()
        System.clearProperty("ihelmet.baseUrl")
    }

    /**
     * success is true only for code 200, so answers with code 400 or 444 come back as failed.
     */
    private fun answer(code: Int) =
        MockResponse().setBody("""{"code":$code,"data":null,"msg":"m","success":${code == 200}}""")

    @Test
    fun savedLoginTokenReachesEveryRequest() = runBlocking {
        UserCache.saveToken("t-42")
        // There is one queued answer per call; takeRequest below returns the two requests in the
        // order they arrived.
        repeat(2) { server.enqueue(answer(200)) }
        api.queryUserArchivalInfo()
        api.updateAppAndDeviceInfo(1, "4.0.31", "m", "15", null, null, null, null, "0", null, null, null, null, null)
        assertEquals("t-42", server.takeRequest().getHeader(TokenInterceptor.HEADER))
        assertEquals("t-42", server.takeRequest().getHeader(TokenInterceptor.HEADER))
    }

    @Test
    fun withoutSavedTokenNoHeaderIsSent() = runBlocking {
        // An empty saved token counts as none: the request must carry no header at all, not an
        // empty one.
        UserCache.saveToken("")
        server.enqueue(answer(200))
        api.queryUserArchivalInfo()
        assertNull(server.takeRequest().getHeader(TokenInterceptor.HEADER))
    }

    @Test
    fun codes400And444LogTheUserOut() {
        for (code in listOf(400, 444)) {
            UserCache.saveToken("t-42")
            server.enqueue(answer(code))
            // launch returns at once, and the logout may land on the main looper, which
            // Robolectric runs only when idled.
            object : BaseViewModel() {}.launch {
                object : BaseRepository() {}.callNoReturn { api.queryUserArchivalInfo() }
            }
            // This waits up to 5 s for the request to reach the server before polling for the
            // logout.
            server.takeRequest(5, TimeUnit.SECONDS)
            val deadline = System.currentTimeMillis() + 5000
            // The loop idles the main looper every 20 ms until the token is empty or 5 s pass. The
            // message then names the failing code.
            while (UserCache.getToken().isNotEmpty() && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            assertEquals("code $code", "", UserCache.getToken())
        }
    }
}
