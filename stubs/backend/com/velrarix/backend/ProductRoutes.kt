/*
 * Backend stand-in (see Backend.kt): the endpoints of the product screens: detail, specs, coupons, share, Q&A, buyer photos, the reviews summary (of the content area's records), group buy, with their state.
 */
package com.velrarix.backend

/** A question on a product and its answers; likers hold the members (phones) who like an answer. */
class Answer(val id: Int, val phone: String, val nickName: String, val content: String, val date: Long) {
    val likers = mutableSetOf<String>()
    var reported = false
}

class QuestionRecord(val id: Long, val productId: String, val phone: String, val nickName: String, val content: String, val date: Long) {
    val answers = mutableListOf<Answer>()
}

class GrowRecord(val id: Long, val productId: String, val nickName: String, val content: String, val media: String) {
    val likers = mutableSetOf<String>()
    var shares = 0
}

/** A group buy: the order that opened it, the members (phones) in it, the members it needs, when it closes. */
class GroupRecord(val orderId: String, val partSn: String, val productId: String, val people: Int, val expireDate: Long) {
    val members = mutableListOf<String>()
}

/**
 * A product's pre-sale, the one deposit rule that the detail page, /order/calculatePresale and the presale orders read:
 * a fifth of the price down from [beginDate] to [endDate], the balance from [balanceDate] to [balanceEndDate].
 */
class Presale(val beginDate: Long, val endDate: Long, var balanceDate: Long, val balanceEndDate: Long) {
    fun deposit(total: Double) = total * 0.2

    fun balanceOpen() = System.currentTimeMillis() in balanceDate..balanceEndDate

    /** The shop's clock reaches the balance period (a test's own call; it would take a week). */
    fun beginBalance() { balanceDate = System.currentTimeMillis() }
}

/** A coupon the shop offers on its products; the member receives it once into ShopState.coupons. */
class OfferedCoupon(val id: Int, val name: String, val fullPrice: String, val subtractPrice: String)

class ProductState(val shop: ShopState) {
    private val now = System.currentTimeMillis()
    private val week = 7L * 86_400_000
    /** Products sold in pre-sale (their deposit is paid first), one seeded; the seeded flash-sale product is the Home tab's. */
    val presale = mutableMapOf("202" to Presale(now, now + week, now + week, now + 2 * week))
    val flashSale = mutableSetOf(shop.products.last().id)
    val offered = mutableListOf(OfferedCoupon(301, "Helmet coupon", "1000.00", "100.00"))
    val questions = mutableListOf(
        QuestionRecord(1, "101", "13900000001", "Buyer A", "Does it fit a large head?", now - 86_400_000).apply {
            answers += Answer(11, "13900000002", "Buyer B", "Yes, the band adjusts.", now - 3_600_000)
        },
    )
    val grows = mutableListOf(
        GrowRecord(31, "101", "Buyer C", "Week four", """[{"type":"image","videoUrl":"/img/grow/31.png"}]"""),
        GrowRecord(32, "101", "Buyer D", "My routine", """[{"type":"video","videoUrl":"/video/grow/32.mp4"}]"""),
    )
    /** The member's open group buy on product 101 (the order detail's invite opens it), one more member in it. */
    val groups = mutableListOf(GroupRecord("9001", "PS9001", "101", 3, now + 86_400_000).apply { members += listOf(shop.phone, "13900000002") })
    var shared = 0
    /** Points a completed share earns. */
    val sharePoints = 10

    fun seed(id: String) = shop.products.firstOrNull { it.id == id } ?: throw ApiError(500, "no product $id")

    /** The pre-sale of the product of [skuId]; other products are not sold on it. */
    fun presaleOf(skuId: Int): Presale = presale[shop.products.firstOrNull { it.skuId == skuId }?.id] ?: throw ApiError(500, "该商品不是预售商品")

    private fun couponMap(c: OfferedCoupon, received: Boolean) = mutableMapOf<String, Any?>(
        "couponBeginDate" to now, "couponEndDate" to now + 30L * 86_400_000, "couponFullPrice" to c.fullPrice,
        "couponId" to c.id, "couponCode" to "CP${c.id}", "couponImage" to null, "couponIntroduction" to c.name,
        "couponName" to c.name, "receiveStatus" to received, "couponSubtractPrice" to c.subtractPrice,
        "couponTitle" to c.name, "isUse" to false, "suitType" to "ALL", "suitTypeName" to "All products",
    )

    private fun received(id: Int) = shop.coupons.any { it["couponId"] == id }

    fun receiveCoupon(couponId: Int): String {
        val c = offered.firstOrNull { it.id == couponId } ?: throw ApiError(500, "no coupon $couponId")
        if (received(couponId)) throw ApiError(500, "already received")
        shop.coupons += couponMap(c, true)
        return "ok"
    }

    fun detail(productId: String): Map<String, Any?> {
        val p = seed(productId)
        val spec = mapOf("id" to "s${p.skuId}", "value" to "Standard", "isEnable" to true)
        val pre = presale[p.id]
        val skill = p.id in flashSale
        val skillPrice = "%.2f".format(p.price.toDouble() * 0.8)
        val product = mapOf(
            "id" to p.id, "productCategoryId" to p.categoryId.toString(), "image" to "/img/product/${p.id}.png",
            "productImages" to """[{"title":"${p.name}","images":"/img/product/${p.id}.png","order":1}]""",
            "name" to p.name, "price" to p.price, "marketPrice" to p.marketPrice, "fakeSales" to "12", "sn" to "SN${p.id}",
            "rewardPoint" to "0", "seoDescription" to "${p.name} for daily care", "introduction" to "<p>${p.name}</p>",
            "stock" to p.stock, "isPreSale" to (pre != null), "isSkill" to skill, "skillPrice" to if (skill) skillPrice else "",
            "preSalePrice" to p.price, "depositPrice" to pre?.let { "%.2f".format(it.deposit(p.price.toDouble())) },
            "specificationItems" to listOf(mapOf("name" to "Model", "entries" to listOf(spec))),
            "skus" to listOf(mapOf("id" to p.skuId, "price" to p.price, "marketPrice" to p.marketPrice, "stock" to p.stock,
                "isDefault" to false, "skillPrice" to if (skill) skillPrice else "", "preSalePrice" to p.price,
                "specificationValues" to "[{\"id\":\"s${p.skuId}\",\"value\":\"Standard\",\"isEnable\":true}]")),
            "parameters" to """[{"group":"Basic","entries":[{"name":"Model","value":"SN${p.id}"}]}]""",
            "shareLink" to "https://www.shop.example/product/${p.id}", "safeguard" to "7-day return", "type" to if (pre != null) "PRESELL" else "GENERAL",
        )
        val reviewList = shop.content.reviews.filter { it["productId"] == p.id }.reversed()
        val growList = grows.filter { it.productId == p.id }
        return mapOf(
            "coupons" to offered.map { couponMap(it, received(it.id)) },
            "product" to product,
            "promotions" to emptyList<Any>(),
            "questions" to questions.filter { it.productId == p.id }.map { q ->
                mapOf("content" to q.content, "questionId" to q.id, "questionAnswers" to q.answers.map(::answerBrief))
            },
            "review" to mapOf("current" to 1, "size" to 10, "total" to reviewList.size, "list" to reviewList.map(::review)),
            "productGrow" to mapOf("total" to growList.size, "list" to growList.map { mapOf("productGrowId" to it.id, "video" to it.media) }),
            "productPre" to pre?.let { mapOf("balancePaymentDate" to it.balanceDate, "balancePaymentEndDate" to it.balanceEndDate,
                "beginDate" to it.beginDate, "content" to "Deposit first", "endDate" to it.endDate, "id" to "pre${p.id}",
                "isCoupon" to false, "spotPresale" to false) },
            "skillActivity" to if (skill) mapOf("closeDate" to now + 3_600_000, "endDate" to now + 3_600_000, "imageUrl" to "",
                "introduction" to "Flash sale", "saId" to "1", "startDate" to now, "title" to "Flash sale") else null,
        )
    }

    private fun answerBrief(a: Answer) = mapOf("avatarUrl" to "/img/avatar.png", "content" to a.content, "createDate" to a.date,
        "likeNumber" to a.likers.size, "memberId" to 2, "nickName" to a.nickName, "pqaId" to a.id)

    /** A review of the content area's records (ContentRoutes' review endpoints), in the detail page's ReviewItemData shape. */
    private fun review(r: Map<String, Any?>) = mapOf(
        "appendReview" to r["appendReview"], "avatarUrl" to "/img/avatar.png", "commentTime" to r["commentTime"], "content" to r["content"],
        "id" to r["id"], "isLike" to r["isLike"], "isReport" to r["isReport"], "isReview" to true, "likeNumber" to r["likeNumber"],
        "nickName" to shop.nickName, "orderItemId" to r["orderItemId"], "replyQuantity" to shop.content.reviewReplies.count { it["reviewId"] == r["id"] },
        "reviewType" to r["reviewType"], "score" to r["score"], "specificationValues" to r["specificationValues"], "video" to r["video"],
        "viewNumber" to r["viewNumber"],
    )

    private fun <T> page(list: List<T>, current: Int, size: Int) = mapOf(
        "current" to current, "size" to size, "total" to list.size,
        "list" to list.drop((current - 1).coerceAtLeast(0) * size).take(size),
    )

    fun questionPage(productId: String, current: Int, size: Int) = page(
        questions.filter { it.productId == productId }.sortedByDescending { it.date }.map { q ->
            mapOf("answerTotal" to q.answers.size, "avatarUrl" to "/img/avatar.png", "content" to q.content, "memberId" to 1,
                "nickName" to q.nickName, "questionAnswers" to q.answers.map(::answerBrief), "questionDate" to q.date, "questionId" to q.id)
        }, current, size)

    private fun question(id: Long) = questions.firstOrNull { it.id == id } ?: throw ApiError(500, "no question $id")

    private fun answer(id: Int) = questions.flatMap { it.answers }.firstOrNull { it.id == id } ?: throw ApiError(500, "no answer $id")

    fun answerPage(questionId: Long, current: Int, size: Int) = page(question(questionId).answers.map { a ->
        mapOf("avatarUrl" to "/img/avatar.png", "content" to a.content, "createDate" to a.date, "id" to a.id,
            "isLike" to (shop.phone in a.likers), "isReport" to a.reported, "likeNumber" to a.likers.size, "memberId" to 2,
            "nickName" to a.nickName)
    }, current, size)

    fun ask(productId: String, content: String): String {
        seed(productId)
        if (content.isBlank()) throw ApiError(500, "empty question")
        questions += QuestionRecord((questions.maxOfOrNull { it.id } ?: 0L) + 1, productId, shop.phone, shop.nickName, content, System.currentTimeMillis())
        return "ok"
    }

    fun reply(questionId: Long, content: String): String {
        if (content.isBlank()) throw ApiError(500, "empty reply")
        val id = (questions.flatMap { it.answers }.maxOfOrNull { it.id } ?: 0) + 1
        question(questionId).answers += Answer(id, shop.phone, shop.nickName, content, System.currentTimeMillis())
        return "ok"
    }

    /** A member's like counts once: a second like takes it back, as the app's toggle shows. */
    private fun toggle(likers: MutableSet<String>) = if (!likers.remove(shop.phone)) likers.add(shop.phone) else false

    fun likeAnswer(answerId: Int) = toggle(answer(answerId).likers)

    fun reportAnswer(answerId: Int): String {
        answer(answerId).reported = true
        return "ok"
    }

    private fun grow(g: GrowRecord): Map<String, Any?> {
        val p = seed(g.productId)
        return mapOf("productId" to p.id, "avatarUrl" to "/img/avatar.png", "content" to g.content, "id" to g.id,
            "isLike" to (shop.phone in g.likers), "likeNumber" to g.likers.size, "memberId" to "3", "nickName" to g.nickName,
            "shareNumber" to g.shares, "video" to g.media, "skuId" to p.skuId.toString(), "productName" to p.name,
            "price" to p.price.toFloat(), "productImage" to "/img/product/${p.id}.png", "shareLink" to "https://www.brand.example/grow/${g.id}")
    }

    private fun growOf(id: Long) = grows.firstOrNull { it.id == id } ?: throw ApiError(500, "no buyer show $id")

    fun growPage(productId: String, current: Int, size: Int) = page(grows.filter { it.productId == productId }.map(::grow), current, size)

    /** The one buyer show first, then the product's others. */
    fun growDetail(id: Long, current: Int, size: Int): Map<String, Any> {
        val g = growOf(id)
        return page(listOf(g).plus(grows.filter { it.productId == g.productId && it.id != id }).map(::grow), current, size)
    }

    fun toggleGrow(id: Long) = toggle(growOf(id).likers)

    fun shareGrow(id: Long): String {
        growOf(id).shares++
        return "ok"
    }

    /** The group an order opened, or the group a member's order joins (its partSn). */
    fun groupOf(orderId: String): GroupRecord {
        val partSn = shop.orders.firstOrNull { it["orderId"] == orderId }?.get("partSn")
        return groups.firstOrNull { it.orderId == orderId || it.partSn == partSn } ?: throw ApiError(500, "no group order $orderId")
    }

    private fun group(partSn: String) = groups.firstOrNull { it.partSn == partSn } ?: throw ApiError(500, "no group $partSn")

    fun groupEnded(g: GroupRecord) = g.members.size >= g.people || g.expireDate < System.currentTimeMillis()

    /** A group order's price: the group price (90%) times [quantity], sent to the member's default address. */
    fun groupCalculate(skuId: Int, quantity: Int, partSn: String): Map<String, Any?> {
        group(partSn)
        val p = shop.product(skuId) ?: throw ApiError(500, "no sku $skuId")
        val amount = "%.2f".format(p.price.toDouble() * 0.9 * quantity)
        return mapOf("amount" to amount, "price" to amount, "freight" to "0.00",
            "receiver" to shop.receiver()?.takeIf { it["isDefault"] == true })
    }

    /** Joins group partSn with an order waiting for payment (OrderState's order); a full or ended group takes none. */
    fun joinGroup(req: Request): Map<String, String> {
        val g = group(req.param("partSn"))
        if (groupEnded(g)) throw ApiError(500, "该拼团已结束")
        val pay = shop.order.create(listOf(req.param("skuId").toInt() to req.int("quantity", 1)), req.param("receiverId").toInt(), req, "group")
        shop.orders.last()["partSn"] = g.partSn
        return pay
    }

    /** The group of an order (GroupBookingSucInfoBean): grouping until it has its members, closed once it expired. */
    fun groupDetail(orderId: String): Map<String, Any?> {
        val g = groupOf(orderId)
        val p = seed(g.productId)
        val left = g.people - g.members.size
        val status = if (left <= 0) "success" else if (g.expireDate < System.currentTimeMillis()) "close" else "grouping"
        return mapOf("orderId" to g.orderId, "partSn" to g.partSn, "productId" to p.id, "productName" to p.name,
            "price" to "%.2f".format(p.price.toDouble() * 0.9), "marketPrice" to p.marketPrice, "skuImage" to "/img/product/${p.id}.png",
            "avatar" to "/img/avatar.png", "avatars" to g.members.drop(1).map { "/img/avatar.png" }, "differencePeople" to left, "people" to g.people,
            "expireDate" to g.expireDate, "status" to status, "fakeSales" to g.members.size, "shareTitle" to "Join my group: ${p.name}",
            "inviteLink" to "https://www.shop.example/group/${g.partSn}", "description" to "Ships once the group is full; refunded if it closes.")
    }

    /** Each completed share of a product earns [sharePoints]. */
    fun shareCompleted(targetValue: String): String {
        seed(targetValue)
        shared++
        shop.points += sharePoints
        return "ok"
    }
}

fun Backend.productRoutes() {
    val p = state.product
    get("/marketing/shop/product/productDetail") { p.detail(it.param("productId")) }
    get("/marketing/shop/coupon/getCoupon") { p.receiveCoupon(it.param("couponId").toInt()) }
    get("/marketing/shop/integral/shareCompleted") { p.shareCompleted(it.param("targetValue")) }
    get("/marketing/shop/productQuestion/list") { p.questionPage(it.param("productId"), it.int("current", 1), it.int("size", 10)) }
    get("/marketing/shop/productQuestion/detail") { p.answerPage(it.param("questionId").toLong(), it.int("current", 1), it.int("size", 10)) }
    get("/marketing/shop/productQuestion/askQuestion") { p.ask(it.param("productId"), it.param("content")) }
    get("/marketing/shop/productQuestion/reply") { p.reply(it.param("questionId").toLong(), it.param("content")) }
    get("/marketing/shop/productQuestion/like") { p.likeAnswer(it.param("answerId").toInt()) }
    get("/marketing/shop/productQuestion/report") { p.reportAnswer(it.param("answerId").toInt()) }
    get("/marketing/shop/productGrow/list") { p.growPage(it.param("productId"), it.int("current", 1), it.int("size", 10)) }
    get("/marketing/shop/productGrow/detail") { p.growDetail(it.param("productGrowId").toLong(), it.int("current", 1), it.int("size", 10)) }
    get("/marketing/shop/productGrow/like") { p.toggleGrow(it.param("productGrowId").toLong()) }
    get("/marketing/shop/groupBooking/orderDetail") { p.groupDetail(it.param("orderId")) }
    get("/marketing/shop/groupBooking/calculate") { p.groupCalculate(it.param("skuId").toInt(), it.int("quantity", 1), it.param("partSn")) }
    get("/marketing/shop/groupBooking/createOrder") { p.joinGroup(it) }
    get("/marketing/shop/groupBooking/isEndOfGroup") { p.groupEnded(p.groupOf(it.param("orderId"))) }
    get("/marketing/shop/productGrow/share") { p.shareGrow(it.param("productGrowId").toLong()) }
}
