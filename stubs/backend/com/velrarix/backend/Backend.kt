/*
 * Stand-in for the app's REST backend (the server behind core_data's NetworkManager base URL): a local
 * HTTP server on a loopback port, keeping its shop state in memory (ShopState) and computing each answer from
 * the request and that state, in the NetworkResponse shape {code, data, msg, success} that the app reads.
 * Tests and the start command set the system property `ihelmet.baseUrl` to `http://127.0.0.1:PORT/`.
 * A new endpoint is one `get(path) { ... }` line in `routes()`, or in the routes file of its area (UserRoutes.kt ...).
 */
package com.velrarix.backend

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

/** A request as the handlers see it: query and form parameters merged, and the raw body. */
class Request(val method: String, val path: String, val params: Map<String, String>, val body: String) {
    fun param(name: String): String = params[name] ?: throw ApiError(400, "missing parameter $name")
    fun int(name: String, default: Int): Int = params[name]?.toIntOrNull() ?: default
}

/** A handler's answer sent as it is (a file, a page) instead of the JSON envelope. */
class Raw(val contentType: String, val bytes: ByteArray)

/** Thrown by a handler to answer with a non-200 code in the body, as the real server does. */
class ApiError(val code: Int, message: String) : RuntimeException(message)

class Backend(val state: ShopState = ShopState()) {
    private val gson: Gson = GsonBuilder().serializeNulls().create()
    private val handlers = LinkedHashMap<String, (Request) -> Any?>()
    private var server: HttpServer? = null

    init {
        routes()
    }

    private fun routes() {
        // start chain
        get("/marketing/shop/adPage/query") { state.adPages(it.param("width"), it.param("height")) }
        // Home tab
        get("/marketing/shop/carousel/query") { state.homeInfo() }
        get("/marketing/shop/product/getCategoryList") { state.categories() }
        get("/marketing/shop/product/boutique") { state.recommended(it.int("current", 1), it.int("size", 10)) }
        get("/marketing/shop/product/getProductList") {
            state.productPage(it.int("current", 1), it.int("size", 10), it.int("productCategoryId", 0))
        }
        get("/marketing/shop/skillActivity/homeSkill") { state.homeSkill() }
        get("/marketing/shop/messageCenter/getQuantity") { state.quantities() }
        // ShopCart tab
        get("/marketing/shop/cart/list") { state.cartList() }
        get("/marketing/shop/cart/guessLike") { state.guessLike(it.int("current", 1), it.int("size", 10)) }
        get("/marketing/shop/cart/add") { state.addCart(it.param("skuId"), it.int("quantity", 1)) }
        // device tab
        get("/marketing/myEquipment/query") { state.equipment() }
        get("/marketing/user/archivalInfo") { state.archivalInfo() }
        // me tab
        get("/marketing/shop/member/query") { state.member() }
        // shared: the multipart upload (avatars, feedback, evaluations, after-sales, questionnaires)
        get("/marketing/file/uploadVideo") { state.upload(it.body) }
        // each area's endpoints, in its own file
        userRoutes()

        homeRoutes()

        productRoutes()

        orderRoutes()

        resellerRoutes()

        pointsRoutes()

        contentRoutes()

        workRoutes()
    }

    /** Registers [path] (GET or POST alike); the handler's value becomes `data` of a code-200 answer. */
    fun get(path: String, handler: (Request) -> Any?) {
        handlers[path] = handler
    }

    /** Starts on a free loopback port and returns it. */
    fun start(): Int {
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        http.createContext("/") { exchange -> exchange.use { serve(it) } }
        http.start()
        server = http
        return http.address.port
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun serve(exchange: HttpExchange) {
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val params = parse(exchange.requestURI.rawQuery) +
            if (exchange.requestHeaders.getFirst("Content-Type")?.startsWith("application/x-www-form-urlencoded") == true) parse(body) else emptyMap()
        val request = Request(exchange.requestMethod, exchange.requestURI.path, params, body)
        val handler = handlers[request.path]
        val (status, answer) = if (handler == null) {
            System.err.println("[backend] no endpoint ${request.path}"); 404 to envelope(404, null, "no endpoint ${request.path}")
        } else {
            try {
                200 to envelope(200, handler(request), "success")
            } catch (e: ApiError) {
                200 to envelope(e.code, null, e.message)
            }
        }
        val raw = (answer["data"] as? Raw)?.takeIf { status == 200 }
        val bytes = raw?.bytes ?: gson.toJson(answer).toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", raw?.contentType ?: "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun envelope(code: Int, data: Any?, msg: String?): Map<String, Any?> =
        mapOf("code" to code, "data" to data, "msg" to msg, "success" to (code == 200))

    private fun parse(text: String?): Map<String, String> =
        text.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            val key = it.substringBefore('=')
            val value = it.substringAfter('=', "")
            URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
        }
}
