/*
 * In-memory state of the backend stand-in (see Backend.kt): the shop's own seed catalogue, one member's cart,
 * collections, messages and bound devices. Each answer is built from this state in the shapes of the app's models
 * (feature_home main/product/seckill/reseller models, core_common device models).
 */
package com.velrarix.backend

data class SeedProduct(
    val id: String, val categoryId: Int, val name: String, val price: String, val marketPrice: String,
    val stock: Int, val skuId: Int,
)

data class Device(val code: String, val type: String, val modelNo: String, val name: String)

class ShopState {
    val categories = linkedMapOf(1 to "Helmets", 2 to "Care")
    val products = mutableListOf(
        SeedProduct("101", 1, "Growth Helmet Pro", "2999.00", "3599.00", 20, 1011),
        SeedProduct("102", 1, "Growth Helmet Lite", "1999.00", "2399.00", 15, 1021),
        SeedProduct("201", 2, "Scalp Serum", "129.00", "159.00", 100, 2011),
        SeedProduct("202", 2, "Massage Comb", "399.00", "459.00", 40, 2021),
        SeedProduct("203", 2, "Hair Applicator", "899.00", "999.00", 8, 2031),
    )
    /** skuId to quantity, in the order the lines were added. */
    val cart = linkedMapOf<Int, Int>()
    val collected = mutableSetOf<String>()
    var unreadMessages = 2
    var signedToday = false
    var phone = "13800000000"
    var nickName = "Member0000"
    var points = 120
    val devices = mutableListOf(
        Device("HM20240001", "iHelmet", "HM-2", "iHelmet HM-2"),
        Device("CA24000000001", "comb", "SC16Pro", "comb SC16Pro"), // its reviewed visit: WorkState's seed
        Device("D100000000001", "applicator", "D1", "applicator D1"), // an applicator bound at the shop (the app's scan binds none)
    )
    /** Names of the files uploaded, in order; an upload answers their URLs. */
    val uploads = mutableListOf<String>()

    // Records that several areas share, in the shapes of the app's models: addresses (receiver/*, ContentRoutes.kt),
    // orders (order/*, OrderRoutes.kt), coupons (coupon/*, PointsRoutes.kt).
    val addresses = mutableListOf<MutableMap<String, Any?>>()
    val orders = mutableListOf<MutableMap<String, Any?>>()
    val coupons = mutableListOf<MutableMap<String, Any?>>()

    // Each area's own state, in its routes file.
    val user = UserState(this)

    val home = HomeState(this)

    val product = ProductState(this)

    val order = OrderState(this)

    val reseller = ResellerState(this)

    val pointsArea = PointsState(this)

    val content = ContentState(this)

    val work = WorkState(this)

    fun product(skuId: Int) = products.firstOrNull { it.skuId == skuId }

    fun item(p: SeedProduct) = mapOf(
        "id" to p.id, "productCategoryId" to p.categoryId.toString(), "image" to "/img/product/${p.id}.png",
        "name" to p.name, "price" to p.price, "marketPrice" to p.marketPrice, "fakeSales" to "0", "sn" to "SN${p.id}",
        "introduction" to p.name, "stock" to p.stock, "skuId" to p.skuId.toString(), "productTags" to emptyList<Any>(),
        "specificationItems" to emptyList<Any>(), "isPreSale" to false, "isSkill" to false, "type" to "GENERAL",
    )

    fun <T> page(list: List<T>, current: Int, size: Int): List<T> =
        list.drop((current - 1).coerceAtLeast(0) * size).take(size)

    fun adPages(width: String, height: String) = listOf(
        mapOf("adImage" to "/img/ad_${width}x$height.png", "loadTime" to 3, "jumpType" to "product", "isSkip" to true,
            "targetValue" to products.first().id)
    )

    fun homeInfo() = mapOf(
        "carousels" to products.take(2).mapIndexed { i, p ->
            mapOf("id" to i + 1, "title" to p.name, "video" to "/img/banner/${p.id}.png", "targetValue" to p.id.toLong(),
                "mediaType" to "image", "adJumpType" to "product")
        },
        "hairSchools" to listOf(
            mapOf("id" to 1, "coverPhoto" to "/img/school/1.png", "mediaType" to "image", "title" to "Caring for your scalp"),
            mapOf("id" to 2, "coverPhoto" to "/img/school/2.png", "mediaType" to "image", "title" to "Using the helmet"),
        ),
    )

    fun categories() = categories.map { (id, name) ->
        mapOf("productCategoryName" to name, "productCategoryId" to id, "image" to "/img/category/$id.png",
            "productList" to products.filter { it.categoryId == id }.take(10).map(::item))
    }

    fun recommended(current: Int, size: Int) = mapOf(
        "total" to products.size, "current" to current, "size" to size,
        "productList" to page(products, current, size).map(::item),
    )

    fun productPage(current: Int, size: Int, categoryId: Int): Map<String, Any> {
        val list = products.filter { it.categoryId == categoryId }
        return mapOf("total" to list.size, "current" to current, "size" to size, "list" to page(list, current, size).map(::item))
    }

    fun homeSkill(): Map<String, Any> {
        val now = System.currentTimeMillis()
        val p = products.last()
        return mapOf(
            "closeDate" to now + 3_600_000, "endDate" to now + 3_600_000, "imageUrl" to "/img/skill.png",
            "introduction" to "Flash sale", "saId" to "1", "startDate" to now, "title" to "Flash sale",
            "products" to listOf(mapOf("discountPrice" to "799.00", "image" to "/img/product/${p.id}.png", "name" to p.name,
                "price" to p.price, "productId" to p.id, "skillPrice" to "799.00", "skillSales" to "0",
                "skillStock" to p.stock.toString())),
        )
    }

    fun quantities() = mapOf(
        "cartQuantity" to cart.size.toString(), "messageQuantity" to unreadMessages.toString(), "isSign" to signedToday,
    )

    fun addCart(skuId: String, quantity: Int): String {
        val sku = skuId.toIntOrNull() ?: throw ApiError(400, "bad skuId $skuId")
        val p = product(sku) ?: throw ApiError(500, "no sku $skuId")
        val total = (cart[sku] ?: 0) + quantity
        if (total > p.stock) throw ApiError(500, "stock")
        cart[sku] = total
        return "ok"
    }

    fun cartList() = cart.map { (sku, quantity) ->
        val p = product(sku)!!
        mapOf("cartId" to "c$sku", "coupons" to emptyList<Any>(), "name" to p.name, "price" to p.price,
            "productId" to p.id, "productPre" to null, "promotions" to null, "quantity" to quantity, "skuId" to sku,
            "skuImage" to "/img/product/${p.id}.png", "sn" to "SN${p.id}", "specificationValues" to null,
            "stock" to p.stock, "isCollect" to (p.id in collected), "selected" to false)
    }

    /** Products that are not in the cart yet. */
    fun guessLike(current: Int, size: Int) =
        page(products.filter { p -> p.skuId !in cart }, current, size).map(::item)

    fun equipment() = mapOf(
        "combNumber" to devices.count { it.type == "comb" }.toString(),
        "iHelmetNumber" to devices.count { it.type == "iHelmet" }.toString(),
        "list" to devices.mapIndexed { i, d ->
            mapOf("code" to d.code, "equipmentImage" to "/img/device/${d.type}.png", "equipmentType" to d.type,
                "id" to (i + 1).toString(), "modelNo" to d.modelNo, "name" to d.name)
        },
    )

    /**
     * The member's care record (core_common device beans): bound devices, the last visits' ids, and each device's status
     * from its last visit: none 404 (not uploaded), a first visit 104 (a follow-up 204: not diagnosed), one with a programme
     * 103 (203: diagnosed) and the programme's time; the comb's hair type from the visit's kind; the purchase channels.
     */
    fun archivalInfo(): Map<String, Any?> {
        fun bound(type: String) = mapOf("cid" to work.lastVisit("whitePatient", "whiteFollowUp", "alopeciaPatient", "alopeciaFollowUp"),
            "mid" to work.lastVisit("patient", "followUp"), "surplusServiceNumber" to 3,
            "list" to devices.filter { it.type == type }.mapIndexed { i, d ->
                mapOf("id" to i + 1, "code" to d.code, "userId" to 1, "realName" to nickName, "phone" to phone, "hospitalId" to "")
            })
        fun status(programmes: List<Map<String, Any?>>, vararg kinds: String): Map<String, Any?> {
            val visit = work.questionnaires.lastOrNull { it["kind"] in kinds } ?: return mapOf("status" to 404)
            val programme = programmes.lastOrNull { "${it["patientId"]}" == visit["id"] }
            val kind = "${visit["kind"]}"
            return mapOf("status" to (if (kind.lowercase().endsWith("followup")) 200 else 100) + (if (programme == null) 4 else 3),
                "latestUploadTime" to programme?.get("createDtm"), "hairType" to if (kind.startsWith("white")) "白发" else "脱发")
        }
        val notUploaded = mapOf("patientType" to 0, "isHasFirstQuestion" to false)
        return mapOf(
            "csnm" to bound("comb"), "hsnm" to bound("iHelmet"), "selectDoctor" to false, "tp" to null,
            "other" to mapOf("combFollowDay" to 30, "followDay" to 30, "isSelectDoctor" to 0, "isShowCommunity" to 0,
                "isShowConsultan" to 0, "isShowShop" to 1, "buySource" to work.buySource, "combBuySource" to work.combBuySource),
            "ucps" to notUploaded + mapOf("isClinic" to 0, "useTime" to 0, "isClinicTrials" to false, "hairType_2" to 0) +
                status(work.combProposals.values.flatten(), "whitePatient", "whiteFollowUp", "alopeciaPatient", "alopeciaFollowUp"),
            "ups" to notUploaded + mapOf("patientId" to 1, "position2" to "", "patientType" to if (work.questionnaires.any { it["kind"] == "patient" }) 1 else 0) +
                status(work.helmetProposals, "patient", "followUp"),
            "user" to mapOf("id" to 1, "createDtm" to 0L, "del" to 0, "level" to 1, "nation" to "", "phone" to phone,
                "platform" to 0, "realName" to nickName, "sex" to 0, "tag" to 0, "type" to 0),
            "isSupplement" to false,
        )
    }

    private fun ordersIn(statuses: Set<String>) = orders.count { it["status"] in statuses }.toString()

    /** The member's profile, with the counts 我的 shows: unused coupons, orders by what they wait for (待付款 as its tab lists them), items to evaluate. */
    fun member() = mapOf(
        "avatarUrl" to "/img/avatar.png", "birthDate" to "", "collectQuantity" to collected.size.toString(),
        "couponQuantity" to coupons.count { pointsArea.couponStatus(it) == "UnUsed" }.toString(),
        "evaluatedQuantity" to content.toEvaluate().size.toString(), "gender" to "", "id" to "1", "iHelmetId" to "1",
        "isDistribution" to false, "loginToken" to "token-$phone", "nickName" to nickName,
        "pendingPaymentQuantity" to ordersIn(order.listed("pendingPayment")),
        "pendingShipmentQuantity" to ordersIn(setOf("pendingShipment")), "phone" to phone, "point" to points.toString(),
        "registerInviteUrl" to null, "shippedQuantity" to ordersIn(setOf("shipped")), "bindWeChat" to "0", "bindAlipay" to "0", "alipayId" to "",
        "weixinOpenId" to "", "aliPushAlias" to "alias$phone", "memberRankLevel" to 1,
    ) + user.profile()

    /** The multipart parts' file names are kept; each gets a URL on this server. */
    /** The member's default address (or the first), as the app's ReceiverData. */
    fun receiver(id: Int? = null): Map<String, Any?>? {
        val a = (if (id != null) addresses.firstOrNull { it["id"] == id } else null)
            ?: addresses.firstOrNull { it["isDefault"] == true } ?: addresses.firstOrNull() ?: return null
        return mapOf("address" to a["address"], "areaName" to a["areaName"], "consignee" to a["consignee"],
            "isDefault" to a["isDefault"], "phone" to a["phone"], "receiverId" to a["id"])
    }

    fun upload(body: String): List<String> =
        Regex("filename=\"([^\"]*)\"").findAll(body).map { it.groupValues[1] }.toList().map { name ->
            uploads += name
            "/files/${uploads.size}/$name"
        }
}
