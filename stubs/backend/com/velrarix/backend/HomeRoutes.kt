/*
 * Backend stand-in (see Backend.kt): the endpoints of the home tabs: search, the promotion list, cart, scan-bind, update, with their state.
 */
package com.velrarix.backend

import com.google.gson.Gson
import com.google.gson.JsonArray

/** A code that can be bound from the device tab's scanner: its device type, model and service times. */
data class BindableCode(val type: String, val modelNo: String, val serviceNumber: Int)

class HomeState(val shop: ShopState) {
    val keywords = mutableListOf("Helmet", "Serum")
    val bindable = linkedMapOf(
        "H0A0000000001" to BindableCode("iHelmet", "LTD200S", 5),
        "H5A0000000001" to BindableCode("iHelmet", "LTD88B", 0),
        "CA00000000001" to BindableCode("comb", "SC16Pro", 6),
    )
    /** The sku lists that /order/calculate priced, as {sku, qty} lists. */
    val calculated = mutableListOf<List<Pair<Int, Int>>>()
    /** The ids of the products on promotion (/marketing/shop/product/promotionList), in the list's order. */
    val promotion = mutableListOf("102", "201", "202")
    /** The installer that the update download serves (/marketing/app/download). */
    var apk: ByteArray = ByteArray(4096) { (it % 251).toByte() }

    fun search(value: String, order: String, orderType: String, current: Int, size: Int): List<Map<String, Any?>> {
        var list = shop.products.filter { it.name.contains(value, ignoreCase = true) }
        list = if (order == "price") list.sortedBy { it.price.toDouble() } else list.sortedBy { it.id }
        if (orderType == "desc") list = list.reversed()
        return shop.page(list, current, size).map(shop::item)
    }

    /** The cart's quantity changes by [step] (the app sends +1 or -1), within 1 and the stock. */
    fun modifyCart(skuId: Int, step: Int): String {
        val p = shop.product(skuId) ?: throw ApiError(500, "no sku $skuId")
        val now = shop.cart[skuId] ?: throw ApiError(500, "sku $skuId is not in the cart")
        val next = now + step
        if (next < 1) throw ApiError(500, "quantity below 1")
        if (next > p.stock) throw ApiError(500, "stock")
        shop.cart[skuId] = next
        return "ok"
    }

    fun calculate(skuList: String): Map<String, Any?> {
        val lines = Gson().fromJson(skuList, JsonArray::class.java).map { it.asJsonObject["sku"].asInt to it.asJsonObject["qty"].asInt }
        val price = lines.sumOf { (sku, qty) -> (shop.product(sku) ?: throw ApiError(500, "no sku $sku")).price.toBigDecimal() * qty.toBigDecimal() }
        calculated += lines
        val text = price.setScale(2).toPlainString()
        return mapOf("amount" to text, "price" to text, "freight" to "0.00", "receiver" to shop.receiver())
    }

    fun verify(code: String): Map<String, Any> {
        if (shop.devices.any { it.code == code }) throw ApiError(500, "this code is already bound")
        val b = bindable[code] ?: throw ApiError(500, "unknown code")
        return mapOf("serviceNumber" to b.serviceNumber)
    }

    fun bind(code: String): Int {
        verify(code)
        val b = bindable.getValue(code)
        shop.devices += Device(code, b.type, b.modelNo, "${b.type} ${b.modelNo}")
        return b.serviceNumber
    }
}

fun Backend.homeRoutes() {
    val home = state.home
    get("/marketing/shop/product/searchKeywords") { home.keywords }
    get("/marketing/shop/product/search") {
        home.search(it.params["searchValue"].orEmpty(), it.params["productOrder"].orEmpty(), it.params["orderType"].orEmpty(),
            it.int("current", 1), it.int("size", 10))
    }
    get("/marketing/shop/product/promotionList") {
        val list = home.promotion.mapNotNull { id -> state.products.firstOrNull { it.id == id } }
        val current = it.int("current", 1)
        val size = it.int("size", 10)
        mapOf("total" to list.size, "current" to current, "size" to size, "list" to state.page(list, current, size).map(state::item))
    }
    get("/marketing/shop/cart/modify") { home.modifyCart(it.param("skuId").toInt(), it.int("quantity", 0)) }
    get("/marketing/shop/cart/remove") { state.cart.remove(it.param("skuId").toInt()); "ok" }
    get("/marketing/shop/cart/clear") { state.cart.clear(); "ok" }
    get("/marketing/shop/order/calculate") { home.calculate(it.param("skuList")) }
    get("/marketing/code/verifyBarcode") { home.verify(it.param("code")) }
    get("/marketing/combCodes/verifyBarcode") { home.verify(it.param("code")) }
    get("/marketing/code/checkByExample") { home.bind(it.param("code")) }
    get("/marketing/combCodes/checkByExample") { home.bind(it.param("code")) }
    get("/marketing/app/download") { Raw("application/vnd.android.package-archive", home.apk) }
}
