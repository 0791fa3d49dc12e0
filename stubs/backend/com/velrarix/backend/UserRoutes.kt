/*
 * Backend stand-in (see Backend.kt): the endpoints of feature_user: login, account, settings, help, feedback, invoices, with their state.
 * The signed-in member is the one whose phone ShopState.phone holds (a login sets it), as the shop's other answers read it.
 */
package com.velrarix.backend

import com.google.gson.Gson
import java.util.Random

class Member(val id: Int, var phone: String, var password: String, var nickName: String) {
    var avatarUrl = ""
    var birthDate = ""
    var gender = ""
    var weChat = ""
    var alipay = ""
}

class UserState(val shop: ShopState) {
    private val random = Random()
    private var nextId = 1

    /** Members by phone; the shop's seeded member has a password and both withdrawal accounts bound. */
    val members = linkedMapOf(shop.phone to Member(nextId++, shop.phone, "Helmet2024", shop.nickName).apply {
        weChat = "wx-${shop.phone}"; alipay = "ali-${shop.phone}"
    })
    /** The last code made for each phone; a login or change with it uses it up. */
    val codes = mutableMapOf<String, String>()
    val invoices = mutableListOf<MutableMap<String, Any?>>()
    private var nextInvoiceId = 1
    fun newInvoiceId() = nextInvoiceId++
    fun newMember(phone: String) = Member(nextId++, phone, "", "Member${phone.takeLast(4)}")
    val feedback = mutableListOf<Map<String, Any?>>()
    /** Answers to the solution page's "resolved?" question: problem id, resolved, reason. */
    val problemFeedback = mutableListOf<Triple<Int, Boolean, String>>()
    val problems = listOf(
        mapOf("id" to 1, "title" to "How do I charge the helmet?", "content" to "<p>Plug the cable into the port on the back until the light turns green.</p>"),
        mapOf("id" to 2, "title" to "How often should I use it?", "content" to "<p>Three sessions of 20 minutes a week.</p>"),
    )
    val manuals = listOf(
        mapOf("id" to "1", "title" to "iHelmet quick start", "icon" to "/img/manual/1.png", "createDate" to "2024-01-01",
            "content" to "<p>Put the helmet on, press the button once, wait for the beep.</p>"),
        mapOf("id" to "2", "title" to "Comb care", "icon" to "/img/manual/2.png", "createDate" to "2024-01-01",
            "content" to "<p>Wipe the teeth with a dry cloth after each use.</p>"),
    )

    val current: Member get() = members[shop.phone] ?: throw ApiError(401, "请先登录")

    fun member(phone: String) = members[phone] ?: throw ApiError(500, "该手机号未注册")

    fun makeCode(phone: String): String {
        if (!Regex("1[0-9]{10}").matches(phone)) throw ApiError(500, "手机号格式错误")
        return String.format("%06d", random.nextInt(1_000_000)).also { codes[phone] = it }
    }

    fun useCode(phone: String, code: String) {
        if (code.isEmpty() || codes[phone] != code) throw ApiError(500, "验证码错误")
        codes.remove(phone)
    }

    /** Signs [m] in: the shop's answers now are its; the answer is the app's LoginBean. */
    fun signIn(m: Member): Map<String, Any?> {
        shop.phone = m.phone
        shop.nickName = m.nickName
        return mapOf("gender" to m.gender, "phone" to m.phone, "avatarUrl" to m.avatarUrl, "nickName" to m.nickName,
            "iHelmetId" to m.id, "loginToken" to "token-${m.phone}", "aliPushAlias" to "alias${m.phone}", "id" to m.id,
            "birthDate" to m.birthDate, "point" to shop.points)
    }

    /** The signed-in member's own fields of /member/query (ShopState.member). */
    fun profile(): Map<String, Any?> = members[shop.phone]?.let {
        mapOf("id" to it.id.toString(), "avatarUrl" to it.avatarUrl, "birthDate" to it.birthDate, "gender" to it.gender,
            "bindWeChat" to (it.weChat != "").toString(), "weixinOpenId" to it.weChat,
            "bindAlipay" to (it.alipay != "").toString(), "alipayId" to it.alipay)
    }.orEmpty()

    fun invoice(req: Request, id: Int, memberId: Int): MutableMap<String, Any?> {
        val fields = listOf("invoiceType", "invoiceTitleType", "invoiceMethod", "identificationNo", "invoicePhone", "bank",
            "bankAccount", "registerAddress", "registerPhone", "invoiceTitle", "email", "area", "consignee", "address")
        val isDefault = req.params["isDefault"] == "true"
        if (isDefault) invoices.filter { it["memberId"] == memberId }.forEach { it["isDefault"] = false }
        return (fields.associateWith { req.params[it] } + mapOf("id" to id, "memberId" to memberId, "isDefault" to isDefault,
            "createDate" to System.currentTimeMillis(), "updateDate" to System.currentTimeMillis())).toMutableMap()
    }

    fun <T> page(list: List<T>, req: Request): Map<String, Any> {
        val current = req.int("current", 1)
        val size = req.int("size", 10)
        return mapOf("total" to list.size, "current" to current, "size" to size,
            "list" to list.drop((current - 1).coerceAtLeast(0) * size).take(size))
    }
}

private val gson = Gson()

/** A JSON body's fields (the app's @Body maps). */
private fun Request.json(): Map<String, String> =
    @Suppress("UNCHECKED_CAST") (gson.fromJson(body, Map::class.java) as Map<String, String>?).orEmpty()

fun Backend.userRoutes() {
    val user = state.user
    // login
    get("/marketing/shop/login/getVerificationCode") { user.makeCode(it.param("phone")) }
    get("/marketing/shop/login/smsLogin") { req ->
        val phone = req.param("phone")
        user.useCode(phone, req.param("verificationCode"))
        // 未注册手机号登录后将自动创建账号
        user.signIn(user.members.getOrPut(phone) { user.newMember(phone) })
    }
    get("/marketing/shop/login/adLogin") { req ->
        val body = req.json()
        val m = user.members[body["phone"]]
        if (m == null || m.password.isEmpty() || m.password != body["password"]) throw ApiError(501, "账号或密码错误")
        user.signIn(m)
    }
    get("/marketing/shop/login/user_agreement") {
        mapOf("user_agreement" to "<h3>用户服务协议</h3><p>By using the iHelmet shop you agree to these terms.</p>")
    }
    get("/marketing/shop/login/privacy_policy") {
        mapOf("privacy_policy" to "<h3>隐私政策</h3><p>We keep your phone number and orders to serve you.</p>")
    }
    // password and phone
    get("/marketing/shop/member/changePasswordByCode") { user.member(it.param("phone")); user.makeCode(it.param("phone")) }
    get("/marketing/shop/member/retrievePasswordByCode") { user.member(it.param("phone")); user.makeCode(it.param("phone")) }
    val setPassword: (Request) -> Any? = { req ->
        val body = req.json()
        val m = user.member(body["phone"].orEmpty())
        user.useCode(m.phone, body["code"].orEmpty())
        m.password = body["newPassword"].orEmpty()
        "修改成功"
    }
    get("/marketing/shop/member/changePassword", setPassword)
    get("/marketing/shop/member/retrievePassword", setPassword)
    get("/marketing/shop/member/changePhoneByCode") { req ->
        val phone = req.param("newPhone")
        if (phone in user.members) throw ApiError(500, "该手机号已注册")
        user.makeCode(phone)
    }
    get("/marketing/shop/member/changePhone") { req ->
        val m = user.current
        val phone = req.param("newPhone")
        user.useCode(phone, req.param("code"))
        user.members.remove(m.phone)
        m.phone = phone
        user.members[phone] = m
        state.phone = phone
        "修改成功"
    }
    // account
    get("/marketing/shop/member/updateInfo") { req ->
        val m = user.current
        m.avatarUrl = req.params["avatarUrl"].orEmpty()
        m.birthDate = req.params["birthDate"].orEmpty()
        m.gender = req.params["gender"].orEmpty()
        m.nickName = req.param("nickName")
        state.nickName = m.nickName
        null
    }
    get("/marketing/shop/login/unbinding") { req ->
        val m = user.current
        when (req.param("bindType")) {
            "bindWeChat" -> m.weChat = ""
            "bindAlipay" -> m.alipay = ""
            else -> throw ApiError(500, "bindType")
        }
        null
    }
    get("/marketing/shop/member/accountDestroy") {
        val m = user.current
        user.members.remove(m.phone)
        user.invoices.removeAll { it["memberId"] == m.id }
        null
    }
    // help centre
    get("/marketing/shop/helpCenter/commonProblemsList") { user.page(user.problems, it) }
    get("/marketing/shop/helpCenter/commonProblemsFeedback") { req ->
        user.problemFeedback += Triple(req.int("commonProblemsId", 0), req.param("isResolve") == "true", req.params["describes"].orEmpty())
        null
    }
    get("/marketing/shop/helpCenter/queryRelevantRegulation") {
        mapOf("id" to "1", "content" to "<h3>相关规则</h3><p>Orders can be returned within 7 days.</p>", "createDate" to "2024-01-01",
            "updateDate" to "2024-01-01")
    }
    get("/marketing/shop/helpCenter/userManualList") { user.page(user.manuals, it) }
    get("/marketing/shop/helpCenter/feedbackCenter") { req ->
        val images = gson.fromJson(req.params["imageList"] ?: "[]", List::class.java).map { (it as Map<*, *>)["url"] }
        user.feedback += mapOf("phone" to state.phone, "content" to req.param("content"), "images" to images)
        null
    }
    // invoice titles
    get("/marketing/shop/invoice/list") { user.invoices.filter { it["memberId"] == user.current.id } }
    get("/marketing/shop/invoice/save") { req -> user.invoices += user.invoice(req, user.newInvoiceId(), user.current.id); null }
    get("/marketing/shop/invoice/update") { req ->
        val id = req.int("id", -1)
        val i = user.invoices.indexOfFirst { it["id"] == id && it["memberId"] == user.current.id }
        if (i < 0) throw ApiError(500, "发票不存在")
        user.invoices[i] = user.invoice(req, id, user.current.id)
        null
    }
    get("/marketing/shop/invoice/remove") { req ->
        val id = req.int("id", -1)
        if (!user.invoices.removeAll { it["id"] == id && it["memberId"] == user.current.id }) throw ApiError(500, "发票不存在")
        null
    }
}
