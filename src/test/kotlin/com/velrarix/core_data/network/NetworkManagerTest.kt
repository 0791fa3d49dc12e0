/*
 * Exercises NetworkManager and BaseRepository against a JDK HttpServer on a loopback port. One
 * handler records the X-Test header, the request URI and the request body into fields, and answers
 * with whatever JSON body holds at that moment. Each test therefore sets body before its call and
 * reads the recorded fields after it. The base URL reaches NetworkManager through a system
 * property, set when the server starts and cleared when it stops. The repository test wraps API
 * calls in call and callDataNullable to see how the answer's code and data turn into results or
 * exceptions.
 */
package com.velrarix.core_data.network

import com.sun.net.httpserver.HttpServer
import com.velrarix.core_data.repository.BaseRepository
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The base-URL setting, the added interceptor and the repository's answer rules. Robolectric, so
 * that OkHttp finds its Android platform inside the sandbox.
 */
@RunWith(RobolectricTestRunner::class)
class NetworkManagerTest {
    private lateinit var server: HttpServer
    /**
     * Each test gets a fresh instance, so these fields start empty or null and keep only the last
     * request seen.
     */
    private var body = ""
    private var seenHeader: String? = null
    private var seenUri = ""
    private var seenBody = ""

    @Before
    fun startServer() {
        // Port 0 lets the system pick a free port, which is read back from server.address when the
        // URL is built.
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        // The context "/" catches every path. The handler runs on the server's thread, and the
        // test reads its fields only after the awaited call has returned.
        server.createContext("/") { exchange ->
            seenHeader = exchange.requestHeaders.getFirst("X-Test")
            seenUri = exchange.requestURI.toString()
            // The body is read for every method; a request with no body leaves this empty.
            seenBody = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val bytes = body.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            // The length passed is the exact byte count of the body, which then goes out whole and
            // is closed.
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        System.setProperty("ihelmet.baseUrl", "http://${server.address.address.hostAddress}:${server.address.port}/")
    }

    @After
    fun stopServer() {
        server.stop(0)
        System.clearProperty("ihelmet.baseUrl")
    }

    private val api get() = NetworkManager.networkApi(RetrofitNetworkApi::class.java)

    @Test
    fun sendsRequestsToTheConfiguredServerThroughTheAddedInterceptor() = runBlocking {
        // The added interceptor sets X-Test on each request; seeing the header at the server shows
        // that the interceptor was in the chain.
        NetworkManager.init { chain -> chain.proceed(chain.request().newBuilder().header("X-Test", "token").build()) }
        body = """{"code":200,"data":{"version":"1.0.2","packages":"p","size":"9","contexts":""},"msg":"ok","success":true}"""
        // call hands back the answer's data, so version comes from the JSON data object.
        val firmware = object : BaseRepository() {}.call { api.helmetFirmwarePackage()!! }
        assertEquals("1.0.2", firmware.version)
        assertEquals("token", seenHeader)
    }

    @Test
    fun loginCallsCarryNoAddedInterceptor() = runBlocking {
        NetworkManager.init { chain -> chain.proceed(chain.request().newBuilder().header("X-Test", "token").build()) }
        body = """{"code":200,"data":null,"msg":"ok","success":true}"""
        // The same interceptor is installed, but this call goes through networkLoginApi and
        // arrives without the header.
        NetworkManager.networkLoginApi(RetrofitNetworkApi::class.java).helmetFirmwarePackage()
        assertNull(seenHeader)
    }

    @Test
    fun loginSendsPhoneAndPasswordInTheFormBodyNotTheUrl() = runBlocking {
        body = """{"code":200,"data":null,"msg":"ok","success":true}"""
        api.login("13800000000", "Helmet2024")
        // The password must not appear in the URI; the message shows the URI if it does.
        assertFalse(seenUri, seenUri.contains("Helmet2024"))
        // The exact form body is expected, fields in this order and joined with an ampersand.
        assertEquals("phone=13800000000&password=Helmet2024", seenBody)
    }

    @Test
    fun repositoryTurnsFailedAndEmptyAnswersIntoErrors() = runBlocking {
        val repository = object : BaseRepository() {}
        // Code 501 with success false should come out of call as a NetworkException.
        body = """{"code":501,"data":null,"msg":"wrong password","success":false}"""
        // runCatching keeps whatever call threw; if nothing is thrown, the result is null and the
        // type check fails.
        val failed = runCatching { repository.call { api.helmetFirmwarePackage()!! } }.exceptionOrNull()
        assertTrue(failed is NetworkException)
        // Code 200 with null data: call throws EmptyDataException, while callDataNullable returns
        // null for the same answer.
        body = """{"code":200,"data":null,"msg":"ok","success":true}"""
        val empty = runCatching { repository.call { api.helmetFirmwarePackage()!! } }.exceptionOrNull()
        assertTrue(empty is EmptyDataException)
        assertNull(repository.callDataNullable { api.helmetFirmwarePackage()!! })
    }
}
