/*
 * Backend stand-in (see Backend.kt): the endpoints of the orders: confirm, create, pay, list, details, after-sales, invoices, tracking, with their state.
 * An order is made from the lines and the address sent (ShopState.orders, in the shapes of feature_home's order models);
 * each action moves its status, and refuses a status it does not apply to; a presale order owes its deposit, then its
 * balance (its product's Presale, ProductRoutes.kt). Payment answers only the parameters the
 * WeChat / Alipay libraries take: nothing pays here; `paid` stands for the payment server's notice (a test's own call),
 * `ship` for the shop sending the parcel. Its events post the member's notices (ContentState.notify).
 */
package com.velrarix.backend

class OrderState(val shop: ShopState) {
    /** After-sales cases: refunds, returns and exchanges, each made from one order item. */
    val afterSales = mutableListOf<MutableMap<String, Any?>>()
    private var nextOrder = 1
    private var nextItem = 1

    fun order(id: String?): MutableMap<String, Any?> =
        shop.orders.firstOrNull { it["orderId"] == id } ?: throw ApiError(500, "订单不存在")

    @Suppress("UNCHECKED_CAST")
    fun items(order: Map<String, Any?>) = order["items"] as List<MutableMap<String, Any?>>

    fun item(orderItemId: Int): Pair<MutableMap<String, Any?>, MutableMap<String, Any?>> {
        for (o in shop.orders) items(o).firstOrNull { it["id"] == orderItemId }?.let { return o to it }
        throw ApiError(500, "订单商品不存在")
    }

    private fun requireStatus(order: Map<String, Any?>, vararg statuses: String) {
        if (order["status"] !in statuses) throw ApiError(500, "订单当前状态不支持该操作")
    }

    /** A new order of [lines] (skuId to quantity) to the address [receiverId], waiting for payment. */
    fun create(lines: List<Pair<Int, Int>>, receiverId: Int, req: Request, type: String): Map<String, String> {
        val address = shop.addresses.firstOrNull { (it["id"] as? Number)?.toInt() == receiverId }
            ?: throw ApiError(500, "请填写订单收货地址")
        val id = "O${1000 + nextOrder}"
        val items = lines.map { (sku, quantity) ->
            val p = shop.products.firstOrNull { it.skuId == sku } ?: throw ApiError(500, "商品不存在")
            if (quantity < 1 || quantity > p.stock) throw ApiError(500, "商品库存不足")
            mutableMapOf<String, Any?>("id" to nextItem++, "skuId" to sku.toString(), "productId" to p.id, "name" to p.name,
                "price" to p.price.toDouble(), "quantity" to quantity, "sn" to "SN${p.id}", "thumbnail" to "/img/product/${p.id}.png",
                "afterSaleStatus" to "apply", "afterSaleId" to 0, "afterType" to "", "type" to "general")
        }
        val amount = items.sumOf { it["price"] as Double * (it["quantity"] as Int) }
        val order = mutableMapOf<String, Any?>(
            "orderId" to id, "sn" to "SN2026${nextOrder++}", "status" to "pendingPayment", "type" to type,
            "createDate" to System.currentTimeMillis(), "amount" to "%.2f".format(amount), "items" to items,
            "consignee" to address["consignee"], "phone" to address["phone"], "areaName" to address["areaName"],
            "address" to address["address"], "isModify" to false, "couponCode" to req.params["couponCode"],
            "invoice" to invoiceOf(req), "trackingNo" to "", "cancelType" to null,
        )
        shop.orders += order
        shop.content.notify("delivery", "Awaiting payment", "Order ${order["sn"]} waits for payment", id, "pendingPayment")
        return payParams(order, req.params["paymentMethod"])
    }

    /** The invoice fields an order or an application carries, or null when none was asked for. */
    private fun invoiceOf(req: Request): Map<String, Any?>? {
        if (req.params["invoiceType"].isNullOrEmpty()) return null
        return listOf("invoiceType", "invoiceTitleType", "invoiceMethod", "invoiceTitle", "unitName", "identificationNo",
            "invoicePhone", "bank", "bankAccount", "registerAddress", "registerPhone", "address", "area", "consignee")
            .associateWith { req.params[it] } + mapOf("email" to (req.params["email"] ?: req.params["invoiceEmail"]))
    }

    /** The pre-sale a presale order was bought on; null for any other order. */
    fun presale(o: Map<String, Any?>) = if (o["type"] == "presale") shop.product.presale[items(o).first()["productId"]] else null

    /** The deposit and balance fields of the app's order models: a presale order's by its pre-sale, none for others. */
    fun presaleFields(o: Map<String, Any?>): Map<String, Any?> {
        val pre = presale(o) ?: return mapOf("depositAmount" to "0", "balancePayment" to "0", "allowBalancePayment" to false)
        val amount = (o["amount"] as String).toDouble()
        val deposit = pre.deposit(amount)
        return mapOf("depositAmount" to "%.2f".format(deposit), "balancePayment" to "%.2f".format(amount - deposit),
            "balancePaymentDate" to pre.balanceDate, "balancePaymentEndDate" to pre.balanceEndDate,
            "allowBalancePayment" to (o["status"] == "waitingBalancePayment" && pre.balanceOpen()))
    }

    /** The sum [order] owes now: a presale order's deposit, then its balance; any other order's amount. */
    fun due(order: Map<String, Any?>) = when {
        presale(order) == null -> order["amount"]
        order["status"] == "waitingBalancePayment" -> presaleFields(order)["balancePayment"]
        else -> presaleFields(order)["depositAmount"]
    }

    /** What the app hands to the payment library: WeChat's signed request or Alipay's order string (of the sum due now). */
    fun payParams(order: Map<String, Any?>, method: String?): Map<String, String> {
        val id = order["orderId"] as String
        return if (method == "ALIPAY") {
            // The Alipay order string holds only the trade number and the sum due now; Alipay's
            // app payment takes a signed string that also carries the app id, the method and the
            // business content, so its SDK would not start a real payment from this one.
            mapOf("orderId" to id, "code" to "200", "msg" to "", "data" to "out_trade_no=$id&total_amount=${due(order)}")
        } else {
            // The sign is the fixed word unsigned, not a signature computed over these fields with
            // the merchant key, which WeChat Pay checks before it opens a payment.
            mapOf("orderId" to id, "appid" to "wx0000000000000000", "partnerid" to "1000000000", "prepayid" to "wx$id",
                "packageValue" to "Sign=WXPay", "noncestr" to "n$id", "timestamp" to "${System.currentTimeMillis() / 1000}",
                "sign" to "unsigned")
        }
    }

    /** The payment server's notice that [orderId] was paid (a presale order's deposit, then its balance). */
    fun paid(orderId: String) {
        val order = order(orderId)
        requireStatus(order, "pendingPayment", "waitingBalancePayment")
        val sum = due(order)
        order["status"] = if (order["type"] == "presale" && order["status"] == "pendingPayment") "waitingBalancePayment" else "pendingShipment"
        shop.content.notify("accountNotice", "Order paid", "Order ${order["sn"]} paid: $sum", orderId)
    }

    /** A shop order, or else a points exchange or prize order: the orders the shop ships and tracks. */
    fun parcel(orderId: String?) = shop.orders.firstOrNull { it["orderId"] == orderId } ?: shop.pointsArea.order(orderId)

    /** The shop sends the parcel of [orderId]. */
    fun ship(orderId: String, trackingNo: String = "YT1234567890") {
        val order = parcel(orderId)
        requireStatus(order, "pendingShipment")
        order["status"] = "shipped"
        order["trackingNo"] = trackingNo
        // a shop order's notice: the app asks its status from the shop's orders (exchange and prize orders are not there)
        if (order in shop.orders) shop.content.notify("delivery", "Order shipped", "Order ${order["sn"]} is on its way", orderId, "pendingPayment")
    }

    private fun listItem(o: Map<String, Any?>) = mapOf(
        "orderId" to o["orderId"], "sn" to o["sn"], "status" to o["status"], "type" to o["type"], "createDate" to o["createDate"],
        "amount" to o["amount"], "price" to (o["amount"] as String).toFloat(), "expireDate" to (o["createDate"] as Long) + 30 * 60_000,
        "quantity" to items(o).sumOf { it["quantity"] as Int }, "isModify" to o["isModify"],
        "consignee" to o["consignee"], "phone" to o["phone"], "areaName" to o["areaName"], "address" to o["address"],
        "invoiceStatus" to when {
            o["status"] != "completed" -> null
            o["invoice"] == null -> "apply"
            else -> "view"
        },
        "orderItems" to items(o).map {
            mapOf("itemId" to it["id"], "name" to it["name"], "price" to it["price"], "quantity" to it["quantity"],
                "thumbnail" to it["thumbnail"], "type" to "general")
        },
    ) + presaleFields(o)

    /** The statuses a list filter takes: its own, and for 待付款 a presale order's balance, for 待收货 (both 待发货 and 待收货 open it) the orders awaiting dispatch. */
    fun listed(status: String) = when (status) {
        "pendingPayment" -> setOf(status, "waitingBalancePayment")
        "shipped" -> setOf("pendingShipment", status)
        else -> setOf(status)
    }

    fun list(search: String?, status: String?, current: Int, size: Int): Map<String, Any> {
        val all = shop.orders.reversed().filter { o ->
            (status.isNullOrEmpty() || o["status"] in listed(status)) &&
                (search.isNullOrEmpty() || o["sn"].toString().contains(search) || items(o).any { it["name"].toString().contains(search) })
        }
        return mapOf("total" to all.size, "current" to current, "size" to size,
            "list" to all.drop((current - 1) * size).take(size).map(::listItem))
    }

    fun details(o: Map<String, Any?>) = mapOf(
        "orders" to mapOf("id" to o["orderId"], "sn" to o["sn"], "status" to o["status"], "cancelType" to o["cancelType"],
            "type" to o["type"], "amount" to o["amount"], "expireDate" to (o["createDate"] as Long) + 30 * 60_000,
            "consignee" to o["consignee"], "phone" to o["phone"], "areaName" to o["areaName"], "address" to o["address"],
            "isModify" to o["isModify"], "groupAvatar" to o["groupAvatar"], "avatars" to (o["avatars"] ?: emptyList<String>()),
            "differencePeople" to (o["differencePeople"] ?: 0)) + presaleFields(o),
        "orderItems" to items(o).map { it + mapOf("orderId" to o["orderId"], "memberId" to 1) },
        "trackingNo" to o["trackingNo"], "transitSteps" to transitSteps(o),
    )

    fun transitSteps(o: Map<String, Any?>): List<Map<String, Any?>> =
        if (o["status"] in listOf("pendingShipment", "pendingPayment", "waitingBalancePayment")) emptyList() else listOf(
            mapOf("areaCode" to "", "areaName" to o["areaName"], "context" to "快递员正在派件，联系电话13912345678",
                "ftime" to "2026-12-14 10:00:00", "time" to "2026-12-14 10:00:00", "status" to "派件"),
            mapOf("areaCode" to "", "areaName" to "", "context" to "商家已发货", "ftime" to "2026-12-13 18:00:00",
                "time" to "2026-12-13 18:00:00", "status" to "揽收"),
        )

    /** An after-sales case of [type] (refunds, returns, exchange) for one order item. */
    fun applyAfterSale(orderItemId: Int, type: String, why: String, vararg statuses: String, extra: Map<String, Any?> = emptyMap()) {
        val (order, item) = item(orderItemId)
        requireStatus(order, *statuses)
        // One case at a time a line, and none once its quantity went back.
        if (item["afterSaleStatus"] !in listOf("apply", "cancel", "refuse")) throw ApiError(500, "该商品已申请售后")
        val id = afterSales.size + 1
        afterSales += mutableMapOf<String, Any?>("afterSaleId" to id, "orderItemId" to orderItemId, "afterType" to type,
            "status" to "processing", "why" to why, "createDate" to System.currentTimeMillis(), "trackingNo" to null,
            "deliveryCorp" to null, "amount" to returnAmount(item), "buttonStatus" to "cancelable").apply { putAll(extra) }
        item["afterSaleStatus"] = "processing"
        item["afterSaleId"] = id
        item["afterType"] = type
    }

    /** The shop got the goods of exchange case [id] back and sent the replacement: the member may confirm it. */
    fun resend(id: Int) {
        val case = case(id)
        if (case["afterType"] != "exchange" || case["trackingNo"] == null) throw ApiError(500, "售后单当前状态不支持该操作")
        case["buttonStatus"] = "received"
    }

    fun returnAmount(item: Map<String, Any?>) = "%.2f".format(item["price"] as Double * (item["quantity"] as Int))

    fun case(id: Int) = afterSales.firstOrNull { it["afterSaleId"] == id } ?: throw ApiError(500, "售后单不存在")

    /** Ends case [id] with [status]; its item can be applied for again unless it completed. */
    fun closeCase(id: Int, status: String, vararg buttonStatuses: String) {
        val case = case(id)
        if (case["status"] != "processing" || case["buttonStatus"] !in buttonStatuses) throw ApiError(500, "售后单当前状态不支持该操作")
        case["status"] = status
        case["buttonStatus"] = ""
        item(case["orderItemId"] as Int).second["afterSaleStatus"] = status
    }

    private fun afterSaleItem(order: Map<String, Any?>, item: Map<String, Any?>, case: Map<String, Any?>?) = mapOf(
        "afterSaleExpire" to false, "afterType" to case?.get("afterType"), "buttonStatus" to case?.get("buttonStatus"),
        "afterSaleId" to case?.get("afterSaleId"), "createDate" to (case?.get("createDate") ?: order["createDate"]),
        "orderSn" to order["sn"], "orderStatus" to order["status"], "price" to item["price"], "productImage" to item["thumbnail"],
        "productName" to item["name"], "quantity" to item["quantity"], "productId" to item["productId"], "specifications" to null,
        "targetValue" to item["id"], "applyTime" to "",
    )

    /** apply: the lines of received orders that may still go back; processing / completed: the cases. */
    fun afterSaleList(status: String, current: Int, size: Int): Map<String, Any> {
        val all = if (status == "apply") {
            shop.orders.filter { it["status"] == "shipped" || it["status"] == "completed" }.flatMap { o ->
                items(o).filter { it["afterSaleStatus"] in listOf("apply", "cancel") }.map { afterSaleItem(o, it, null) }
            }
        } else {
            afterSales.filter { (it["status"] == "processing") == (status == "processing") }.map { c ->
                val (o, item) = item(c["orderItemId"] as Int)
                afterSaleItem(o, item, c)
            }
        }
        return mapOf("total" to all.size, "current" to current, "size" to size, "list" to all.drop((current - 1) * size).take(size))
    }

    fun afterSaleDetail(id: Int): Map<String, Any?> {
        val c = case(id)
        val (o, item) = item(c["orderItemId"] as Int)
        val steps = listOf("提交申请", "商家处理", "完成")
        return mapOf(
            "afterSaleRecords" to listOf(mapOf("createDate" to c["createDate"], "status" to "提交申请")),
            "afterSaleStatus" to c["status"], "afterStatus" to c["status"], "afterType" to c["afterType"], "amount" to c["amount"],
            "businessAddress" to "Service Road 1", "businessArea" to "Shanghai", "businessContact" to "After-sales",
            "businessPhone" to "4000000000", "buttonStatus" to c["buttonStatus"], "contactPhone" to (c["contactPhone"] ?: o["phone"]),
            "createDate" to c["createDate"], "deliveryCorp" to c["deliveryCorp"], "isTracking" to (c["afterType"] != "refunds" && c["status"] == "processing"),
            "orderSn" to o["sn"], "orderStatus" to o["status"], "paymentMethodName" to "微信支付", "price" to "${item["price"]}",
            "productImage" to item["thumbnail"], "productName" to item["name"], "quantity" to "${item["quantity"]}",
            "showBusinessInfo" to (c["afterType"] != "refunds"), "specifications" to null, "status" to c["status"],
            "statusList" to steps.mapIndexed { i, s -> mapOf("describes" to s, "isDefault" to (i == if (c["status"] == "processing") 1 else 2)) },
            "targetValue" to "${item["id"]}", "trackingNo" to c["trackingNo"], "why" to c["why"], "orderItemId" to item["id"],
        )
    }

    fun invoiceDetail(o: Map<String, Any?>): Map<String, Any?> {
        val inv = o["invoice"] as? Map<*, *> ?: throw ApiError(500, "该订单未申请发票")
        return mapOf(
            "id" to 1, "sn" to o["sn"], "status" to o["status"], "amountPaid" to (o["amount"] as String).toDouble(),
            "totalPrice" to (o["amount"] as String).toDouble(), "totalQuantity" to items(o).sumOf { it["quantity"] as Int },
            "orderCreateDate" to o["createDate"], "createDate" to o["createDate"], "invoiceTime" to null, "content" to "商品明细",
            "invoiceMethod" to (inv["invoiceMethod"] ?: "ELECTRON"), "invoiceType" to (inv["invoiceType"] ?: "ORDINARY"),
            "invoiceTitleType" to (inv["invoiceTitleType"] ?: "PERSONAL"), "invoiceTitle" to inv["invoiceTitle"],
            "invoicePhone" to (inv["invoicePhone"] ?: ""), "email" to inv["email"], "identificationNo" to inv["identificationNo"],
            "bank" to inv["bank"], "bankAccount" to inv["bankAccount"], "registerAddress" to inv["registerAddress"],
            "registerPhone" to inv["registerPhone"], "address" to inv["address"], "area" to inv["area"], "consignee" to inv["consignee"],
            "invoiceImage" to null, "rejectReason" to null, "sendInvoiceStatus" to "processing",
            "orderItems" to items(o).map { mapOf("name" to it["name"], "price" to it["price"], "quantity" to it["quantity"],
                "specifications" to null, "thumbnail" to it["thumbnail"]) },
        )
    }
}

fun Backend.orderRoutes() {
    val o = state.order
    val shop = "/marketing/shop"
    // create and pay
    get("$shop/order/createOrder") {
        o.create(listOf(it.param("skuId").toInt() to it.int("quantity", 1)), it.int("receiverId", 0), it, "general")
    }
    get("$shop/order/cartBuy") { req ->
        val skus = req.param("skuIds").split(',').map { it.trim().toInt() }
        val answer = o.create(skus.map { it to (state.cart[it] ?: throw ApiError(500, "购物车中没有该商品")) }, req.int("receiverId", 0), req, "general")
        skus.forEach { state.cart.remove(it) }
        answer
    }
    get("$shop/order/createPresale") {
        state.product.presaleOf(it.param("skuId").toInt())
        o.create(listOf(it.param("skuId").toInt() to it.int("quantity", 1)), it.int("receiverId", 0), it, "presale")
    }
    get("$shop/order/payment") { req ->
        val order = o.order(req.param("orderId"))
        if (order["status"] != "pendingPayment") throw ApiError(500, "订单当前状态不支持该操作")
        o.payParams(order, req.params["paymentMethod"])
    }
    get("$shop/order/balancePayment") { req ->
        val order = o.order(req.param("orderId"))
        if (order["status"] != "waitingBalancePayment") throw ApiError(500, "订单当前状态不支持该操作")
        if (o.presaleFields(order)["allowBalancePayment"] != true) throw ApiError(500, "支付尾款时间未到")
        o.payParams(order, req.params["paymentMethod"])
    }
    get("$shop/order/queryStatus") { mapOf("status" to o.order(it.params["orderId"])["status"]) }
    // list, details and the actions on an order
    get("$shop/order/list") { o.list(it.params["searchValue"], it.params["orderStatus"], it.int("current", 1), it.int("size", 10)) }
    get("$shop/order/details") { o.details(o.order(it.params["orderId"])) }
    get("$shop/order/cancel") { req ->
        val order = o.order(req.params["orderId"])
        // a paid group order may be left while its group still lacks members
        val forming = order["type"] == "group" && order["status"] == "pendingShipment" && (order["differencePeople"] as? Int ?: 0) > 0
        if (order["status"] != "pendingPayment" && order["status"] != "waitingBalancePayment" && !forming) throw ApiError(500, "订单当前状态不支持该操作")
        order["status"] = "canceled"
        order["cancelType"] = "Manual"
        "ok"
    }
    get("$shop/order/remove") { req ->
        val order = o.order(req.params["orderId"])
        if (order["status"] !in listOf("canceled", "completed", "failed", "close")) throw ApiError(500, "订单当前状态不支持该操作")
        state.orders.remove(order)
        "ok"
    }
    get("$shop/order/confirmReceipt") { req ->
        val order = o.order(req.param("orderId"))
        if (order["status"] != "shipped") throw ApiError(500, "订单当前状态不支持该操作")
        order["status"] = "completed"
        state.content.notify("delivery", "Order received", "Rate the goods of order ${order["sn"]}", order["orderId"] as String, "evaluateReminder")
        "ok"
    }
    get("$shop/order/againBuy") { req ->
        o.items(o.order(req.param("orderId"))).forEach { state.addCart(it["skuId"] as String, it["quantity"] as Int) }
        "ok"
    }
    get("$shop/order/updateOrder") { req ->
        val order = o.order(req.param("orderId"))
        if (order["status"] != "pendingShipment") throw ApiError(500, "订单当前状态不支持该操作")
        if (order["isModify"] == true) throw ApiError(500, "订单仅支持修改一次")
        listOf("phone", "consignee", "areaName", "address").forEach { order[it] = req.param(it) }
        order["isModify"] = true
        "ok"
    }
    get("$shop/delivery/transit_step") { req ->
        val order = o.parcel(req.param("orderId"))
        if (order["status"] !in listOf("shipped", "completed", "received")) throw ApiError(500, "订单尚未发货")
        mapOf("consignee" to order["consignee"], "phone" to order["phone"], "areaName" to order["areaName"],
            "address" to order["address"], "deliveryCorp" to "圆通快递", "trackingNo" to order["trackingNo"],
            "transitSteps" to o.transitSteps(order))
    }
    // invoices
    get("$shop/order/applyInvoice") { req ->
        val order = o.order(req.param("orderId"))
        if (order["status"] != "completed") throw ApiError(500, "订单完成后才可申请发票")
        if (order["invoice"] != null) throw ApiError(500, "该订单已申请发票")
        val params = listOf("invoiceType", "invoiceTitleType", "invoiceMethod", "invoiceTitle", "unitName", "identificationNo",
            "invoicePhone", "bank", "bankAccount", "registerAddress", "registerPhone", "email", "address", "area", "consignee")
        order["invoice"] = params.associateWith { req.params[it] }
        // marked default, it becomes the member's default invoice title (the user area's titles)
        if (req.params["isDefault"] == "true") state.user.invoices += state.user.invoice(req, state.user.newInvoiceId(), state.user.current.id)
        "ok"
    }
    // the member's default invoice title, from the titles the user area keeps (null when none is marked default)
    get("$shop/invoice/defaultInvoice") { state.user.invoices.firstOrNull { it["memberId"] == state.user.current.id && it["isDefault"] == true } }
    get("$shop/invoice/query") { o.invoiceDetail(o.order(it.param("orderId"))) }
    // after-sales
    get("$shop/afterSales/applyRefund") { req ->
        o.applyAfterSale(req.param("orderItemId").toInt(), "refunds", req.param("why"), "pendingShipment",
            extra = mapOf("contactPeople" to req.param("contactPeople"), "contactPhone" to req.param("contactPhone")))
        "ok"
    }
    get("$shop/afterSales/calculateReturnAmount") { req ->
        val (order, item) = o.item(req.param("orderItemId").toInt())
        if (order["status"] != "shipped" && order["status"] != "completed") throw ApiError(500, "订单当前状态不支持该操作")
        o.returnAmount(item)
    }
    get("$shop/afterSales/applyReturnGoods") { req ->
        o.applyAfterSale(req.param("orderItemId").toInt(), "returns", req.param("why"), "shipped", "completed",
            extra = mapOf("descriptions" to req.params["descriptions"], "video" to req.params["video"]))
        "ok"
    }
    get("$shop/afterSales/applyExchangeGoods") { req ->
        o.applyAfterSale(req.param("orderItemId").toInt(), "exchange", req.param("why"), "shipped", "completed",
            extra = mapOf("descriptions" to req.params["descriptions"], "video" to req.params["video"], "receiverId" to req.params["receiverId"]))
        "ok"
    }
    get("$shop/afterSales/list") { o.afterSaleList(it.param("afterSaleStatus"), it.int("current", 1), it.int("size", 10)) }
    get("$shop/afterSales/detail") { o.afterSaleDetail(it.param("afterSaleId").toInt()) }
    get("$shop/afterSales/cancel") { req ->
        val id = req.param("afterSaleId").toInt()
        o.closeCase(id, "cancel", "cancelable")
        // its notice opens the refund progress page
        if (o.case(id)["afterType"] == "refunds") state.content.notify("delivery", "Refund cancelled", "You withdrew refund $id", "$id", "cancelRefundRemind")
        "ok"
    }
    get("$shop/afterSales/confirmReceived") { o.closeCase(it.param("afterSaleId").toInt(), "completed", "received"); "ok" }
    get("$shop/afterSales/trackingNumber") { req ->
        val case = o.case(req.param("afterSaleId").toInt())
        if (case["status"] != "processing" || case["afterType"] == "refunds") throw ApiError(500, "售后单当前状态不支持该操作")
        case["trackingNo"] = req.param("trackingNo")
        case["deliveryCorp"] = req.param("deliveryCorp")
        case["buttonStatus"] = ""
        "ok"
    }
}
