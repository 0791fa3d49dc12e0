/*
 * Backend stand-in (see Backend.kt): the endpoints of points, sign-in, lucky draw, flash sale, presale, group buy and coupons, with their state.
 */
package com.velrarix.backend

import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

/** A points-mall product (the app's integral ProductData). */
data class PointsProduct(val productId: Int, val skuId: Int, val name: String, val exchangePoint: Int, val marketPrice: Double, var stock: Int)

class PointsState(val shop: ShopState) {
    /** Points the day's sign-in adds. */
    val signPoints = 5
    /** The days signed in on. */
    val signDays = mutableSetOf<LocalDate>()
    val products = mutableListOf(
        PointsProduct(501, 5011, "Travel Comb", 100, 59.0, 10),
        PointsProduct(502, 5021, "Scalp Serum Mini", 280, 39.0, 10),
        PointsProduct(503, 5031, "Care Kit", 800, 199.0, 5),
        PointsProduct(504, 5041, "Growth Helmet Cap", 1500, 399.0, 2),
    )
    /** Ranges the mall is browsed by ("a-b", the last one "a" for a and above). */
    val scopes = listOf("0-300", "300-1000", "1000")
    /** Exchange orders, in the app's ExchangeRecordItemData shape, newest first. */
    val exchanges = mutableListOf<MutableMap<String, Any?>>()
    /** Points history, in the app's IntegralRecordItemData shape, newest first. */
    val records = mutableListOf<MutableMap<String, Any?>>()
    /** Lucky-draw prizes won, in the app's AwardRecordsData shape. */
    val prizes = mutableListOf<MutableMap<String, Any?>>()
    /** Prize orders (luckDrawLogId to the order, in the app's AwardDetailData shape). */
    val prizeOrders = linkedMapOf<String, MutableMap<String, Any?>>()
    private var nextId = 1

    fun today(): LocalDate = LocalDate.now()

    fun record(name: String, type: String, algorithm: String, point: Int) {
        records.add(0, mutableMapOf("id" to "r${nextId++}", "name" to name, "integraActivityType" to type,
            "algorithmType" to algorithm, "point" to point, "createDate" to System.currentTimeMillis()))
    }

    fun center() = mapOf(
        "avatarUrl" to "/img/avatar.png", "currentPoint" to shop.points, "nickName" to shop.nickName,
        "memberRank" to mapOf("beforeLevel" to "2", "beforeName" to "Gold", "currentLevel" to 1,
            "currentPoint" to shop.points.toString(), "differPoint" to (1000 - shop.points).coerceAtLeast(0),
            "memberPoint" to shop.points, "name" to "Silver"),
        "pointScope" to shop.points.toString(), "pointsPicture" to "/img/points.png", "rafflePicture" to "/img/raffle.png",
        "rule" to "Sign in daily for $signPoints points.", "ruleImage" to "/img/rule.png",
        "productList" to products.take(2).map(::product),
        "taskList" to listOf(
            mapOf("taskIcon" to "/img/task/sign.png", "taskName" to "Daily sign-in", "taskDescribe" to "Sign in every day",
                "isSuccess" to (today() in signDays), "params" to "", "integraActivityType" to "signIn", "point" to signPoints),
            mapOf("taskIcon" to "/img/task/buy.png", "taskName" to "Buy a product", "taskDescribe" to "Any order counts",
                "isSuccess" to false, "params" to "", "integraActivityType" to "buyGoods", "point" to 20),
        ),
        "luckyDrawUrl" to "/luckyDraw/index.html",
    )

    fun product(p: PointsProduct) = mapOf(
        "exchangePoint" to p.exchangePoint, "image" to "/img/points/${p.productId}.png", "productImages" to null,
        "introduction" to p.name, "price" to 0.0, "marketPrice" to p.marketPrice, "productId" to p.productId,
        "productName" to p.name, "skuId" to p.skuId, "specificationValues" to null, "stock" to p.stock,
    )

    fun signInfo(): Map<String, Any?> {
        val monday = today().with(DayOfWeek.MONDAY)
        val days = listOf("monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday")
        return days.mapIndexed { i, day ->
            day to mapOf("describe" to "", "isSign" to (monday.plusDays(i.toLong()) in signDays), "integral" to signPoints.toString())
        }.toMap() + mapOf("imgUrl" to "/img/sign_rule.png", "id" to "1", "currentSign" to (today() in signDays),
            "rule" to "Sign in once a day; each sign-in adds $signPoints points.")
    }

    fun signIn(): String {
        if (!signDays.add(today())) throw ApiError(500, "今日已签到")
        shop.points += signPoints
        shop.signedToday = true
        record("签到", "signIn", "add", signPoints)
        return "ok"
    }

    fun inScope(p: PointsProduct, scope: String): Boolean {
        val low = scope.substringBefore('-').toIntOrNull() ?: 0
        val high = scope.substringAfter('-', "").toIntOrNull() ?: Int.MAX_VALUE
        return p.exchangePoint >= low && p.exchangePoint < high
    }

    private fun pointsProduct(skuId: Int) = products.firstOrNull { it.skuId == skuId } ?: throw ApiError(500, "no sku $skuId")

    fun calculate(skuId: Int, quantity: Int): Map<String, Any?> {
        val p = pointsProduct(skuId)
        return mapOf("currentPoint" to shop.points.toDouble(), "exchangePoint" to p.exchangePoint * quantity, "price" to 0.0,
            "receiver" to shop.receiver())
    }

    fun exchange(skuId: Int, quantity: Int, receiverId: Int): Map<String, Any?> {
        val p = pointsProduct(skuId)
        val cost = p.exchangePoint * quantity
        val to = shop.receiver(receiverId)?.takeIf { it["receiverId"] == receiverId } ?: throw ApiError(500, "收货地址不存在")
        if (shop.points < cost) throw ApiError(500, "黑豆不足")
        if (p.stock < quantity) throw ApiError(500, "库存不足")
        shop.points -= cost
        p.stock -= quantity
        val orderId = "E${nextId++}"
        exchanges.add(0, mutableMapOf("thumbnail" to "/img/points/${p.productId}.png", "productName" to p.name,
            "exchangePoint" to cost, "quantity" to quantity, "status" to "pendingShipment", "address" to to["address"],
            "consignee" to to["consignee"], "orderId" to orderId, "areaName" to to["areaName"], "phone" to to["phone"],
            "price" to p.marketPrice, "specifications" to null))
        record("兑换${p.name}", "exchange", "subtract", cost)
        return mapOf("exchangePoint" to cost.toString(), "orderId" to orderId, "price" to "0")
    }

    /** An exchange order or a prize order. */
    fun order(orderId: String?) = exchanges.firstOrNull { it["orderId"] == orderId } ?: prizeOrders.values.firstOrNull { it["orderId"] == orderId }
        ?: throw ApiError(500, "订单不存在")

    /** Confirms receipt of a shipped exchange order or prize order. */
    fun confirmReceipt(orderId: String): String {
        val order = order(orderId)
        if (order["status"] != "shipped") throw ApiError(500, "订单未发货")
        order["status"] = "received"
        return "ok"
    }

    fun monthRecords(month: Int, current: Int, size: Int): Map<String, Any?> {
        val list = records.filter {
            Instant.ofEpochMilli(it["createDate"] as Long).atZone(ZoneId.systemDefault()).monthValue == month
        }
        return mapOf("size" to size, "current" to current, "total" to list.size,
            "addPoint" to list.filter { it["algorithmType"] == "add" }.sumOf { it["point"] as Int }.toString(),
            "subtract" to list.filter { it["algorithmType"] == "subtract" }.sumOf { it["point"] as Int }.toString(),
            "extra3" to "", "extra4" to "", "extra5" to "", "extra6" to "", "list" to page(list, current, size))
    }

    fun prize(id: String) = prizes.firstOrNull { it["id"] == id } ?: throw ApiError(500, "奖品不存在")

    fun viewPrize(id: String): Map<String, Any?> {
        val prize = prize(id)
        val r = shop.receiver()
        return mapOf("specificationValues" to "", "price" to "0", "productName" to prize["name"], "skuImage" to prize["icon"],
            "isDefault" to (r?.get("isDefault") ?: false), "address" to (r?.get("address") ?: ""),
            "areaName" to (r?.get("areaName") ?: ""), "consignee" to (r?.get("consignee") ?: ""),
            "phone" to (r?.get("phone") ?: ""), "receiverId" to (r?.get("receiverId") ?: 0))
    }

    fun receivePrize(id: String, receiverId: Int): String {
        val prize = prize(id)
        if (prize["prizeExchangeStatus"] != "pending") throw ApiError(500, "奖品已领取")
        val to = shop.receiver(receiverId)?.takeIf { it["receiverId"] == receiverId } ?: throw ApiError(500, "收货地址不存在")
        val orderId = "P${nextId++}"
        prize["prizeExchangeStatus"] = "success"
        prize["orderId"] = orderId
        prizeOrders[id] = mutableMapOf("orderId" to orderId, "type" to "luckyDraw", "status" to "pendingShipment",
            "quantity" to "1", "price" to "0", "address" to to["address"], "areaName" to to["areaName"], "freight" to "0",
            "consignee" to to["consignee"], "phone" to to["phone"], "productName" to prize["name"],
            "thumbnail" to prize["icon"], "specifications" to "", "productPrice" to "0")
        return "ok"
    }

    /** The flash sale: every shop product at 80% of its price until an hour from now. */
    fun skillList(search: String, current: Int, size: Int): Map<String, Any?> {
        val now = System.currentTimeMillis()
        val list = shop.products.filter { search.isEmpty() || it.name.contains(search, ignoreCase = true) }.map { p ->
            val sold = 2
            mapOf("endDate" to now + 3_600_000, "image" to "/img/product/${p.id}.png", "name" to p.name, "price" to p.price,
                "skillPrice" to "%.2f".format(p.price.toDouble() * 0.8), "productId" to p.id, "productTags" to emptyList<Any>(),
                "saleRate" to "%.2f".format(sold.toDouble() / (p.stock + sold)), "skillSales" to sold.toString(),
                "skillStock" to p.stock.toString(), "startDate" to now)
        }
        return mapOf("size" to size, "current" to current, "total" to list.size, "list" to page(list, current, size))
    }

    /** Group buy: every shop product for two people at 90% of its price. */
    fun groupBookingList(current: Int, size: Int): Map<String, Any?> {
        val list = shop.products.map { p ->
            mapOf("id" to "g${p.id}", "name" to p.name, "groupPrice" to "%.2f".format(p.price.toDouble() * 0.9), "people" to "2",
                "stock" to p.stock.toString(), "fakeSales" to "0", "price" to p.price, "image" to "/img/product/${p.id}.png",
                "productId" to p.id, "skuId" to p.skuId.toString(), "specification" to "", "productName" to p.name)
        }
        return mapOf("size" to size, "current" to current, "total" to list.size, "list" to page(list, current, size))
    }

    /** A coupon's status: the record's own "couponUseStatus", else from its isUse flag and end date. */
    fun couponStatus(c: Map<String, Any?>): String = c["couponUseStatus"] as? String ?: when {
        c["isUse"] == true -> "Used"
        ((c["couponEndDate"] as? Number)?.toLong() ?: Long.MAX_VALUE) < System.currentTimeMillis() -> "expire"
        else -> "UnUsed"
    }

    fun coupons(status: String, current: Int, size: Int) = page(shop.coupons.filter { couponStatus(it) == status }, current, size)

    /** A presale order's prices by the product's pre-sale (ProductRoutes.kt's Presale): the deposit now (the amount due, discountPrice), then the balance. */
    fun calculatePresale(skuId: Int, quantity: Int): Map<String, Any?> {
        val p = shop.products.firstOrNull { it.skuId == skuId } ?: throw ApiError(500, "no sku $skuId")
        val pre = shop.product.presaleOf(skuId)
        if (quantity > p.stock) throw ApiError(500, "库存不足")
        val total = p.price.toDouble() * quantity
        val deposit = pre.deposit(total)
        return mapOf("balancePaymentDate" to pre.balanceDate, "balancePaymentEndDate" to pre.balanceEndDate,
            "balancePrice" to "%.2f".format(total - deposit), "depositPrice" to "%.2f".format(deposit),
            "discountPrice" to "%.2f".format(deposit), "freight" to "0.00", "isCoupon" to false, "name" to p.name, "noticePhone" to shop.phone,
            "preSalePrice" to p.price, "quantity" to quantity, "receiver" to shop.receiver(), "skuImage" to "/img/product/${p.id}.png",
            "skuId" to skuId, "specificationValues" to null, "stock" to p.stock, "preSaleInfoSharePayment" to 0)
    }

    private fun <T> page(list: List<T>, current: Int, size: Int): List<T> =
        list.drop((current - 1).coerceAtLeast(0) * size).take(size)
}

fun Backend.pointsRoutes() {
    val points = state.pointsArea
    val p = "/marketing/shop"
    get("$p/integral/center") { points.center() }
    get("$p/integral/record") { points.monthRecords(it.int("month", 0), it.int("current", 1), it.int("size", 10)) }
    get("$p/integral/exchangeRecords") {
        val current = it.int("current", 1); val size = it.int("size", 10)
        mapOf("size" to size, "current" to current, "total" to points.exchanges.size,
            "list" to points.exchanges.drop((current - 1) * size).take(size))
    }
    get("$p/signIn/query") { points.signInfo() }
    get("$p/signIn/signIn") { points.signIn() }
    get("$p/integralProduct/list") {
        val current = it.int("current", 1); val size = it.int("size", 10)
        val list = points.products.filter { p -> points.inScope(p, it.param("scope")) }
        mapOf("size" to size, "current" to current, "total" to list.size,
            "pointScopes" to points.scopes.map { s -> "{\"point\":\"$s\"}" },
            "list" to list.drop((current - 1) * size).take(size).map(points::product))
    }
    get("$p/integralProduct/calculatePoint") { points.calculate(it.int("skuId", 0), it.int("quantity", 1)) }
    get("$p/integralProduct/exchangeProduct") {
        points.exchange(it.int("skuId", 0), it.int("quantity", 1), it.int("receiverId", 0))
    }
    get("$p/integralProduct/confirmReceipt") { points.confirmReceipt(it.param("orderId")) }
    get("$p/luckyDraw/winningRecord") {
        val current = it.int("current", 1); val size = it.int("size", 10)
        mapOf("size" to size, "current" to current, "total" to points.prizes.size,
            "list" to points.prizes.drop((current - 1) * size).take(size))
    }
    get("$p/luckyDraw/viewPrize") { points.viewPrize(it.param("luckDrawLogId")) }
    get("$p/luckyDraw/receivePrize") { points.receivePrize(it.param("luckDrawLogId"), it.int("receiverId", 0)) }
    get("$p/luckyDraw/prizeOrder") {
        points.prizeOrders[it.param("luckDrawLogId")] ?: throw ApiError(500, "订单不存在")
    }
    get("$p/skillActivity/list") { points.skillList(it.params["search"].orEmpty(), it.int("current", 1), it.int("size", 10)) }
    get("$p/groupBooking/list") { points.groupBookingList(it.int("current", 1), it.int("size", 10)) }
    get("$p/coupon/list") { points.coupons(it.param("couponUseStatus"), it.int("current", 1), it.int("size", 10)) }
    get("$p/order/calculatePresale") { points.calculatePresale(it.int("skuId", 0), it.int("quantity", 1)) }
}
