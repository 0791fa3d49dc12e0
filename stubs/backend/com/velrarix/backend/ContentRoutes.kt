/*
 * Backend stand-in (see Backend.kt): the endpoints of evaluations, encyclopedia, messages, member level, favourites, addresses, with their state.
 */
package com.velrarix.backend

class ContentState(val shop: ShopState) {
    private var nextId = 1
    fun newId() = nextId++

    /** Message categories (MessageData): template id, type, name. */
    val templates = listOf(1L to "activity", 2L to "accountNotice", 3L to "delivery", 4L to "interaction", 5L to "push", 6L to "customerService")
    val templateNames = mapOf("activity" to "Promotions", "accountNotice" to "Account", "delivery" to "Logistics",
        "interaction" to "Interaction", "push" to "System notices", "customerService" to "Customer service")
    /** Message records (MessageRecord) with their "templateId". */
    val records = mutableListOf<MutableMap<String, Any?>>()

    /** Member rank thresholds (points reached for LV1..LV7). */
    val rankPoints = listOf(0L, 500L, 2000L, 5000L, 10000L, 20000L, 50000L)

    /** Encyclopedia articles, their reviews and the replies (maps in the app's model shapes). */
    val articles = mutableListOf<MutableMap<String, Any?>>()
    val hotWords = mutableListOf("scalp", "helmet")
    val articleReviews = mutableListOf<MutableMap<String, Any?>>()
    val articleReplies = mutableListOf<MutableMap<String, Any?>>()
    val reports = mutableListOf<Pair<String, Int>>()

    /** Product reviews made from what /review/evaluate was sent, and the replies under them. */
    val reviews = mutableListOf<MutableMap<String, Any?>>()
    val reviewReplies = mutableListOf<MutableMap<String, Any?>>()

    /** The items of the received or completed orders (OrderRoutes' records), each with its order. */
    fun reviewableItems(): List<Pair<Map<String, Any?>, Map<String, Any?>>> =
        shop.orders.filter { it["status"] in setOf("received", "completed") }.flatMap { o ->
            @Suppress("UNCHECKED_CAST")
            (o["items"] as? List<Map<String, Any?>>).orEmpty().map { o to it }
        }

    fun itemId(item: Map<String, Any?>) = (item["id"] as Number).toInt()
    fun productOf(item: Map<String, Any?>) =
        shop.products.firstOrNull { it.skuId.toString() == item["skuId"]?.toString()?.substringBefore('.') || it.name == item["name"] }
    fun reviewOf(item: Map<String, Any?>) = reviews.firstOrNull { it["orderItemId"] == itemId(item) }
    /** The items awaiting evaluation (the evaluation centre's 待评价; 我的 counts them). */
    fun toEvaluate() = reviewableItems().filter { (_, item) -> reviewOf(item) == null }

    init {
        article("Caring for your scalp", "Wash gently, massage daily and keep the scalp dry.")
        article("Using the helmet", "Wear the helmet for 20 minutes a day, every other day.")
        notify("activity", "Spring sale", "Growth Helmet Pro at a lower price", shop.products.first().id, "invite", "Sale")
        notify("push", "Welcome", "Thanks for joining", "", "push")
    }

    private fun article(title: String, content: String) {
        val id = newId()
        articles += mutableMapOf("id" to id, "title" to title, "content" to content, "summary" to content.take(30),
            "coverPhoto" to "/img/school/$id.png", "mediaType" to "image", "avatarUrl" to "/img/avatar.png",
            "nickName" to "Editor", "memberId" to 0, "viewNumber" to 0, "likeNumber" to 0, "isLike" to false,
            "shareLinkNumber" to 0, "createDate" to System.currentTimeMillis())
    }

    /** Adds an unread record to the category [type]; the stand-in's other areas and tests post notices through it. */
    fun notify(type: String, title: String, content: String, targetValue: String, messageType: String = type, params: String? = null) {
        val templateId = templates.first { it.second == type }.first
        records += mutableMapOf("templateId" to templateId, "messageRecordId" to newId().toLong(), "title" to title,
            "content" to content, "createDate" to System.currentTimeMillis(), "image" to null, "isRead" to false,
            "messageType" to messageType, "params" to params, "targetValue" to targetValue)
        syncUnread()
    }

    fun syncUnread() {
        shop.unreadMessages = records.count { it["isRead"] == false }
    }

    fun order(orderId: String) = shop.orders.firstOrNull { it["orderId"]?.toString() == orderId }
        ?: throw ApiError(500, "no order $orderId")
}

private fun <T> page(list: List<T>, current: Int, size: Int) = mapOf(
    "total" to list.size, "current" to current, "size" to size,
    "list" to list.drop((current - 1).coerceAtLeast(0) * size).take(size),
)

private val PHONE = Regex("^1\\d{10}$")

fun Backend.contentRoutes() {
    val c = state.content
    val s = "/marketing/shop"

    // shipping addresses (ShippingAddressData), one default, the default listed first
    fun addressFields(r: Request): Map<String, Any?> {
        val fields = listOf("consignee", "phone", "areaName", "address").associateWith { r.param(it).trim() }
        if (fields.values.any { it.isEmpty() }) throw ApiError(500, "请填写完信息")
        if (!PHONE.matches(fields.getValue("phone"))) throw ApiError(500, "请填写正确的手机号码")
        return fields + ("isDefault" to (r.params["isDefault"] == "true"))
    }
    fun keepOneDefault(chosen: MutableMap<String, Any?>?) {
        if (chosen?.get("isDefault") == true) state.addresses.filter { it !== chosen }.forEach { it["isDefault"] = false }
        if (state.addresses.isNotEmpty() && state.addresses.none { it["isDefault"] == true }) state.addresses.first()["isDefault"] = true
    }
    fun address(r: Request) = state.addresses.firstOrNull { it["id"].toString() == r.param("id") }
        ?: throw ApiError(500, "no address ${r.param("id")}")
    get("$s/receiver/receiverList") { r ->
        page(state.addresses.sortedByDescending { it["isDefault"] == true }, r.int("current", 1), r.int("size", 10))["list"]
    }
    get("$s/receiver/save") { r ->
        val fields = addressFields(r)
        if (state.addresses.size >= 10) throw ApiError(500, "最多保存10个地址")
        val record = (fields + mapOf("id" to c.newId(), "maxReceiverCount" to 10)).toMutableMap()
        state.addresses += record
        keepOneDefault(record)
        record["id"]
    }
    get("$s/receiver/update") { r ->
        val record = address(r)
        record.putAll(addressFields(r))
        keepOneDefault(record)
        null
    }
    get("$s/receiver/remove") { r ->
        state.addresses.remove(address(r))
        keepOneDefault(null)
        null
    }

    // favourites (CollectionData); collect toggles
    get("$s/productCollect/list") { r ->
        val list = state.products.filter { it.id in state.collected }.map {
            mapOf("collectQuantity" to 1, "image" to "/img/product/${it.id}.png", "price" to it.price.toDouble(),
                "productId" to it.id, "productName" to it.name)
        }
        page(list, r.int("current", 1), r.int("size", 10))
    }
    get("$s/productCollect/collect") { r ->
        val id = r.param("productId")
        if (state.products.none { it.id == id }) throw ApiError(500, "no product $id")
        if (!state.collected.remove(id)) state.collected += id
        id in state.collected
    }

    // member level (MemberShipLevelData) from the member's points
    get("$s/memberRank/query") {
        val points = state.points.toLong()
        val level = c.rankPoints.indexOfLast { points >= it } + 1
        val next = c.rankPoints.getOrNull(level)
        fun name(l: Int) = "Level $l"
        mapOf("icon" to "/img/rank/$level.png", "memberPoint" to points, "currentLevel" to level, "name" to name(level),
            "equityDescription" to "Privileges grow with each level.", "gradeDescription" to "Points earned raise the level.",
            "backImage" to "/img/rank/bg.png", "currentPoint" to points.toString(),
            "differPoint" to ((next ?: points) - points).toString(), "beforeLevel" to (level - 1).coerceAtLeast(1).toString(),
            "beforeName" to name((level - 1).coerceAtLeast(1)),
            "purview" to (1..level).map { mapOf("icon" to "/img/purview/$it.png", "name" to "Privilege $it") },
            "memberRanks" to c.rankPoints.mapIndexed { i, p ->
                mapOf("point" to p, "level" to (i + 1).toString(), "name" to name(i + 1), "icon" to "/img/rank/${i + 1}.png", "id" to (i + 1).toString())
            })
    }

    // message centre (MessageData, MessageRecord); reading a category marks its records read
    fun record(m: Map<String, Any?>) = m - "templateId"
    get("$s/messageCenter/list") {
        c.templates.map { (id, type) ->
            val mine = c.records.filter { it["templateId"] == id }
            mapOf("messageTemplateId" to id, "icon" to "/img/message/$type.png", "name" to c.templateNames[type],
                "unReadQuantity" to mine.count { it["isRead"] == false }, "messageTemplateType" to type,
                "messageRecord" to mine.lastOrNull()?.let(::record))
        }
    }
    get("$s/messageCenter/record") { r ->
        val id = r.param("messageTemplateId").toLong()
        val mine = c.records.filter { it["templateId"] == id }.reversed()
        val answer = page(mine.map(::record), r.int("current", 1), r.int("size", 10))
        mine.forEach { it["isRead"] = true }
        c.syncUnread()
        answer
    }
    get("$s/messageCenter/clearRead") { r ->
        val target = r.params["targetValue"]
        c.records.filter { target == null || it["messageRecordId"].toString() == target || it["targetValue"] == target }
            .forEach { it["isRead"] = true }
        c.syncUnread()
        null
    }
    get("$s/messageCenter/accountDetails") { r ->
        val o = c.order(r.param("targetValue"))
        @Suppress("UNCHECKED_CAST")
        val items = (o["items"] as? List<Map<String, Any?>>).orEmpty()
        mapOf("amountPaid" to o["amount"].toString(), "createDate" to o["createDate"], "orderSn" to o["sn"],
            "paymentMethod" to (o["paymentMethod"] ?: "wechatPay"), "discountAmount" to 0.0,
            "orderItems" to items.map { mapOf("name" to it["name"], "price" to it["price"].toString(), "thumbnail" to it["thumbnail"]) })
    }
    get("$s/order/queryStatus") { r -> mapOf("status" to c.order(r.param("orderId"))["status"]) }

    // hair encyclopedia: articles, likes, reviews and replies (HariEncyclopediaItemData, HairEncyclopediaDetailData, ReViewData, ReplyData)
    fun article(id: Int) = c.articles.firstOrNull { it["id"] == id } ?: throw ApiError(500, "no article $id")
    fun member() = mapOf("avatarUrl" to "/img/avatar.png", "memberId" to 1, "nickName" to state.nickName)
    fun reply(m: Map<String, Any?>) = m - "reviewId"
    fun review(m: Map<String, Any?>): Map<String, Any?> {
        val replies = c.articleReplies.filter { it["reviewId"] == m["reviewId"] }.map(::reply)
        return m - "hairSchoolId" + ("replys" to page(replies, 1, 10))
    }
    fun reviews(id: Int) = c.articleReviews.filter { it["hairSchoolId"] == id }.reversed().map(::review)
    get("$s/hairSchool/list") { r ->
        val words = r.params["searchValue"].orEmpty().trim()
        val keys = listOf("viewNumber", "nickName", "memberId", "title", "coverPhoto", "avatarUrl", "mediaType", "id")
        page(c.articles.filter { words.isEmpty() || it["title"].toString().contains(words, ignoreCase = true) }.map { it.filterKeys(keys::contains) },
            r.int("current", 1), r.int("size", 10))
    }
    get("$s/hairSchool/searchKeywords") { c.hotWords }
    get("$s/hairSchool/detail") { r ->
        val a = article(r.param("hairSchoolId").toInt())
        a["viewNumber"] = a["viewNumber"] as Int + 1
        a + ("shareLink" to "https://share.example/hairSchool/${a["id"]}") + ("reviews" to page(reviews(a["id"] as Int), 1, 10))
    }
    get("$s/article/detail") { r ->
        val a = article(r.param("id").toInt())
        a.filterKeys(listOf("id", "title", "content", "summary")::contains) + ("headerImage" to a["coverPhoto"]) +
            ("shareLink" to "https://share.example/article/${a["id"]}")
    }
    get("$s/hairSchool/like") { r ->
        val a = article(r.param("hairSchoolId").toInt())
        val liked = a["isLike"] != true
        a["isLike"] = liked
        a["likeNumber"] = a["likeNumber"] as Int + if (liked) 1 else -1
        liked
    }
    get("$s/hairSchoolReview/reviewList") { r ->
        page(reviews(article(r.param("hairSchoolId").toInt())["id"] as Int), r.int("current", 1), r.int("size", 10))
    }
    get("$s/hairSchoolReview/comment") { r ->
        val id = article(r.param("hairSchoolId").toInt())["id"]
        val content = r.param("content").ifEmpty { throw ApiError(500, "请输入回复内容") }
        c.articleReviews += (member() + mapOf("hairSchoolId" to id, "reviewId" to c.newId(), "content" to content,
            "commentTime" to System.currentTimeMillis(), "isAuthor" to true, "isLike" to false, "isReport" to false, "likeNumber" to 0)).toMutableMap()
        null
    }
    fun target(type: String, id: Int) = (if (type == "REVIEW") c.articleReviews.firstOrNull { it["reviewId"] == id }
        else c.articleReplies.firstOrNull { it["replyId"] == id }) ?: throw ApiError(500, "no $type $id")
    get("$s/hairSchoolReview/reply") { r ->
        val type = r.param("replyType")
        val to = target(type, r.param("targetValue").toInt())
        c.articleReplies += (member() + mapOf("reviewId" to to["reviewId"], "replyId" to c.newId(), "content" to r.param("content"),
            "responseTime" to System.currentTimeMillis(), "isAuthor" to true, "isLike" to false, "isReport" to false, "likeNumber" to 0,
            "parentNickName" to to["nickName"], "reviewReplyType" to type, "type" to type)).toMutableMap()
        null
    }
    get("$s/hairSchoolReview/replyList") { r ->
        page(c.articleReplies.filter { it["reviewId"].toString() == r.param("reviewId") }.map(::reply), r.int("current", 1), r.int("size", 10))
    }
    get("$s/hairSchoolReview/like") { r ->
        val t = target(r.param("thumbType"), r.param("targetValue").toInt())
        val liked = t["isLike"] != true
        t["isLike"] = liked
        t["likeNumber"] = t["likeNumber"] as Int + if (liked) 1 else -1
        liked
    }
    get("$s/hairSchoolReview/report") { r ->
        val t = target(r.param("reportType"), r.param("targetValue").toInt())
        t["isReport"] = true
        c.reports += r.param("reportType") to r.param("targetValue").toInt()
        null
    }

    // order evaluations (EvaluationItemModel, EvaluateResultData, EvaluationDetailBean, EvaluationReplyData)
    fun evaluationItem(o: Map<String, Any?>, item: Map<String, Any?>): Map<String, Any?> {
        val rv = c.reviewOf(item)
        return mapOf("content" to rv?.get("content"), "orderItemId" to c.itemId(item), "price" to item["price"].toString().toDouble(),
            "productName" to item["name"], "quantity" to item["quantity"], "reviewId" to rv?.get("id"), "score" to rv?.get("score"),
            "skuId" to c.productOf(item)?.skuId, "sn" to o["sn"], "specifications" to item["specifications"], "thumbnail" to item["thumbnail"])
    }
    get("$s/review/evaluateCenter") { r ->
        val status = r.params["ordersReviewStatus"] ?: "beforeEvaluate"
        val chosen = when (status) {
            "afterEvaluate" -> c.reviewableItems().filter { (_, item) -> c.reviewOf(item) != null }
            "appendEvaluate" -> c.reviewableItems().filter { (_, item) -> (c.reviewOf(item)?.get("appendReview") as? List<*>)?.isEmpty() == true }
            else -> c.toEvaluate()
        }
        val models = chosen.groupBy({ it.first }, { it.second }).map { (o, items) ->
            mapOf("orderItems" to items.map { evaluationItem(o, it) }, "ordersReviewStatus" to status, "sn" to o["sn"])
        }
        page(models, r.int("current", 1), r.int("size", 10))
    }
    fun scoreAndContent(r: Request): Pair<Int, String> {
        val score = r.param("score").toInt()
        val content = r.param("content")
        if (score !in 1..5) throw ApiError(500, "请选择评分")
        if (content.isEmpty()) throw ApiError(500, "请填写评价内容")
        return score to content
    }
    fun evaluateResult(reviewId: Int) = mapOf("reviewId" to reviewId, "list" to c.toEvaluate().groupBy({ it.first }, { it.second }).map { (o, items) ->
        mapOf("orderId" to o["orderId"].toString(), "sn" to o["sn"], "orderItems" to items.map {
            mapOf("orderItemId" to c.itemId(it).toString(), "price" to it["price"].toString(), "productName" to it["name"],
                "quantity" to it["quantity"].toString(), "skuId" to c.productOf(it)?.skuId?.toString(), "sn" to o["sn"],
                "specifications" to it["specifications"], "thumbnail" to it["thumbnail"])
        })
    })
    get("$s/review/evaluate") { r ->
        val itemId = r.param("orderItemId").toInt()
        val (o, item) = c.reviewableItems().firstOrNull { c.itemId(it.second) == itemId } ?: throw ApiError(500, "no order item $itemId")
        if (c.reviewOf(item) != null) throw ApiError(500, "已评价")
        val (score, content) = scoreAndContent(r)
        val p = c.productOf(item)
        val id = c.newId()
        c.reviews += mutableMapOf("id" to id, "orderItemId" to itemId, "orderId" to o["orderId"], "productId" to p?.id,
            "skuId" to p?.skuId, "productName" to item["name"], "productImage" to item["thumbnail"], "price" to (p?.price ?: item["price"].toString()),
            "marketPrice" to (p?.marketPrice ?: ""), "specificationValues" to (item["specifications"] ?: ""), "score" to score,
            "content" to content, "video" to r.params["video"].orEmpty(), "reviewType" to r.params["reviewVideoType"].orEmpty(),
            "commentTime" to System.currentTimeMillis(), "likeNumber" to 0, "isLike" to false, "isReport" to false, "viewNumber" to 0,
            "appendReview" to mutableListOf<Map<String, Any?>>())
        evaluateResult(id)
    }
    fun review(id: Int) = c.reviews.firstOrNull { it["id"] == id } ?: throw ApiError(500, "no review $id")
    get("$s/review/appendEvaluate") { r ->
        val rv = review(r.param("reviewId").toInt())
        val (_, content) = scoreAndContent(r)
        @Suppress("UNCHECKED_CAST")
        val appended = rv["appendReview"] as MutableList<Map<String, Any?>>
        if (appended.isNotEmpty()) throw ApiError(500, "已追评")
        val now = System.currentTimeMillis().toString()
        appended += mapOf("commentTime" to now, "responseTime" to now, "video" to r.params["video"].orEmpty(), "content" to content)
        evaluateResult(rv["id"] as Int)
    }
    get("$s/review/detail") { r ->
        val rv = review(r.param("reviewId").toInt())
        rv["viewNumber"] = rv["viewNumber"] as Int + 1
        mapOf("appendReview" to rv["appendReview"], "avatarUrl" to "/img/avatar.png", "commentTime" to rv["commentTime"],
            "content" to rv["content"], "id" to rv["id"].toString(), "isLike" to rv["isLike"], "productId" to rv["productId"],
            "isReport" to rv["isReport"], "isReview" to "true", "likeNumber" to rv["likeNumber"].toString(),
            "marketPrice" to rv["marketPrice"], "nickName" to state.nickName, "orderItemId" to rv["orderItemId"], "price" to rv["price"],
            "productImage" to rv["productImage"], "productName" to rv["productName"],
            "replyQuantity" to c.reviewReplies.count { it["reviewId"] == rv["id"] }.toString(), "reviewType" to rv["reviewType"],
            "score" to rv["score"].toString(), "skuId" to rv["skuId"].toString(), "specificationValues" to rv["specificationValues"],
            "video" to rv["video"], "viewNumber" to rv["viewNumber"].toString())
    }
    fun replyOut(m: Map<String, Any?>): Map<String, Any?> {
        val children = c.reviewReplies.filter { it["parentId"] == m["reviewReplyId"] }.map {
            mapOf("childrenAvatarUrl" to it["avatarUrl"], "childrenContent" to it["content"], "childrenId" to it["reviewReplyId"],
                "childrenLikeNumber" to it["likeNumber"], "childrenIsLike" to it["isLike"], "childrenNickname" to it["nickname"],
                "childrenReport" to it["isReport"], "childrenResponseTime" to it["responseTime"], "childrenReviewId" to it["reviewId"])
        }
        return m - "parentId" + ("children" to mapOf("childrenCurrent" to "1", "childrenList" to children, "childrenSize" to 10, "childrenTotal" to children.size))
    }
    get("$s/reviewReply/list") { r ->
        val id = review(r.param("reviewId").toInt())["id"]
        page(c.reviewReplies.filter { it["reviewId"] == id && it["parentId"] == null }.map(::replyOut), r.int("current", 1), r.int("size", 10))
    }
    fun reviewReply(id: Int) = c.reviewReplies.firstOrNull { it["reviewReplyId"] == id } ?: throw ApiError(500, "no reply $id")
    get("$s/reviewReply/addReply") { r ->
        val target = r.param("targetId").toInt()
        val content = r.param("content").ifEmpty { throw ApiError(500, "请输入回复内容") }
        val (reviewId, parent) = if (r.param("reviewReplyType") == "REVIEW") review(target)["id"] to null
            else reviewReply(target).let { it["reviewId"] to (it["parentId"] ?: it["reviewReplyId"]) }
        c.reviewReplies += mutableMapOf("reviewReplyId" to c.newId(), "reviewId" to reviewId, "parentId" to parent,
            "avatarUrl" to "/img/avatar.png", "nickname" to state.nickName, "content" to content,
            "responseTime" to System.currentTimeMillis(), "likeNumber" to 0, "isLike" to false, "isReport" to false)
        null
    }
    fun toggleLike(t: MutableMap<String, Any?>): Boolean {
        val liked = t["isLike"] != true
        t["isLike"] = liked
        t["likeNumber"] = t["likeNumber"] as Int + if (liked) 1 else -1
        return liked
    }
    get("$s/review/like") { r -> toggleLike(review(r.param("reviewId").toInt())) }
    get("$s/review/report") { r -> review(r.param("reviewId").toInt())["isReport"] = true; null }
    get("$s/reviewReply/like") { r -> toggleLike(reviewReply(r.param("reviewReplyId").toInt())) }
    get("$s/reviewReply/report") { r -> reviewReply(r.param("reviewReplyId").toInt())["isReport"] = true; null }
    // a product's reviews (EvaluationListItemData), newest first
    get("$s/review/list") { r ->
        val list = c.reviews.filter { it["productId"] == r.param("productId") }.reversed().map { rv ->
            mapOf("appendReview" to rv["appendReview"], "avatarUrl" to "/img/avatar.png", "commentTime" to rv["commentTime"],
                "content" to rv["content"], "id" to rv["id"], "isLike" to rv["isLike"], "isReport" to rv["isReport"], "isReview" to true,
                "likeNumber" to rv["likeNumber"], "nickName" to state.nickName, "orderItemId" to rv["orderItemId"],
                "replyQuantity" to c.reviewReplies.count { it["reviewId"] == rv["id"] }, "reviewType" to rv["reviewType"],
                "score" to rv["score"], "specificationValues" to rv["specificationValues"], "video" to rv["video"], "viewNumber" to rv["viewNumber"])
        }
        page(list, r.int("current", 1), r.int("size", 10))
    }
}
