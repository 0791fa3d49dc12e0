/*
 * Backend stand-in (see Backend.kt): the endpoints of the reseller screens: distribution info and
 * application, products, downline users, commission and withdrawal records, withdrawal, phone check, account
 * authorisation, the invite page, with their state.
 */
package com.velrarix.backend

import java.util.Calendar

class ResellerState(val shop: ShopState) {
    /** none (never applied), success (a reseller), failed (refused, auditContent says why). */
    var status = "none"
    var auditContent = ""
    /** The withdrawal accounts are the member's (UserState): authorisation binds them, account security unbinds them. */
    private val member get() = shop.user.current
    var verifiedMobile = false
    /** Withdrawable balance, in cents. */
    var balance = 12_000
    var pending = 3_050
    val levels = listOf(1 to 0f, 2 to 1000f, 3 to 3000f, 4 to 6000f)
    val users = mutableListOf(mapOf("memberId" to "2", "createDate" to 1_700_000_000_000L, "nickName" to "Member 0002", "price" to "60.00"))
    /** Commission records: memberName, price (yuan), status, type, createDate. */
    val records = mutableListOf(
        mapOf("id" to "r1", "memberId" to "2", "memberName" to "Member 0002", "price" to "60.00",
            "distributionStatus" to "success", "distributionType" to "buyGoods", "createDate" to System.currentTimeMillis()),
    )
    val withdrawals = mutableListOf<Map<String, Any?>>()

    private fun yuan(cents: Int) = "%d.%02d".format(cents / 100, cents % 100)
    private fun totalCents() = records.sumOf { cents(it["price"] as String) }
    private fun withdrawn() = withdrawals.sumOf { cents(it["price"] as String) }

    fun cents(price: String): Int =
        price.toBigDecimalOrNull()?.movePointRight(2)?.toInt() ?: throw ApiError(400, "bad price $price")

    fun info(): Map<String, Any?> {
        val total = totalCents() / 100f
        val level = levels.last { total >= it.second }.first
        return mapOf(
            "auditContent" to auditContent, "bindAlipay" to (member.alipay != ""), "bindWeChat" to (member.weChat != ""),
            "currentPrice" to yuan(balance), "distributionLevelId" to level.toString(),
            "distributionLevels" to levels.map { level(it) }, "distributionQuantity" to users.size,
            "gradeDescription" to "LV$level", "gradeExplain" to "Higher levels earn more commission.",
            "introduction" to "Share products and earn commission on every order.", "inviteCode" to "INV${shop.phone.takeLast(4)}",
            "inviteDownloadPrice" to "5", "inviteLink" to System.getProperty("ihelmet.baseUrl", "/") + "marketing/h5/invite?code=INV",
            "level" to level, "levelIcon" to "", "levelName" to "LV$level", "pendingPrice" to pending / 100.0,
            "rule" to "Withdrawals arrive in 1-7 working days.", "status" to status, "totalPrice" to total,
            "withdrawnPrice" to yuan(withdrawn()), "alipayId" to member.alipay, "weixinOpenId" to member.weChat,
            "underlingsCount" to users.size, "commissionAmountInt" to totalCents() / 100.0,
            "totalWithdrawAmntInt" to withdrawn() / 100.0, "equityUrl" to "https://equity.invalid/levels",
            "vipLevelList" to levels.map { level(it) }, "amountInt" to total,
            "vlLevel" to "LV1", "vlLevelTitle" to "", "vhLevel" to "LV4", "vhLevelTitle" to "",
            "productList" to goods().take(3),
        )
    }

    private fun level(it: Pair<Int, Float>) = mapOf(
        "level" to it.first, "levelIcon" to "", "levelId" to it.first, "levelName" to "LV${it.first}", "price" to it.second,
        "currentPosition" to it.first,
    )

    fun apply(): String {
        if (status == "success") throw ApiError(500, "already a reseller")
        status = "success"
        auditContent = ""
        return "ok"
    }

    /** The distributable products: sorted by createDate (seed order), sales or price, filtered by the keyword. */
    fun goods(order: String = "createDate", keyword: String = "", orderType: String = "desc"): List<Map<String, Any?>> {
        val list = shop.products.filter { keyword.isEmpty() || it.name.contains(keyword, ignoreCase = true) }
        val sorted = when (order) {
            "price" -> list.sortedBy { it.price.toBigDecimal() }
            "sales" -> list.sortedBy { it.stock }
            else -> list
        }.let { if (orderType == "desc" && order != "createDate") it.reversed() else it }
        return sorted.map {
            mapOf("image" to "/img/product/${it.id}.png", "id" to it.id, "name" to it.name, "price" to it.price,
                "fakeSales" to "0", "marketPrice" to it.marketPrice,
                "profit" to yuan(cents(it.price) / 10), "shareLink" to "https://share.invalid/product/${it.id}")
        }
    }

    fun verifyMobile(accessCode: String): String {
        if (accessCode.isBlank()) throw ApiError(500, "verification failed")
        verifiedMobile = true
        return "ok"
    }

    fun withdraw(price: String, type: String): String {
        val amount = cents(price)
        if (amount <= 0) throw ApiError(500, "请输入提现金额")
        if (amount > balance) throw ApiError(500, "可提现金额不足")
        when (type) {
            "WxPay" -> if (member.weChat == "") throw ApiError(500, "请先绑定微信")
            "AliPay" -> if (member.alipay == "") throw ApiError(500, "请先绑定支付宝")
            else -> throw ApiError(400, "bad withdrawalType $type")
        }
        balance -= amount
        withdrawals += mapOf("id" to "w${withdrawals.size + 1}", "memberId" to "1", "realName" to shop.nickName,
            "price" to yuan(amount), "withdrawalStatus" to "pending", "paymentDate" to "", "describe" to "",
            "withdrawalType" to type, "createDate" to System.currentTimeMillis(), "subCode" to "", "subMsg" to "")
        return "ok"
    }

    /** Entries of the given month (1-12) of this year, newest first. */
    fun <T : Map<String, Any?>> inMonth(list: List<T>, month: String): List<T> = list.filter {
        val c = Calendar.getInstance().apply { timeInMillis = it["createDate"] as Long }
        (c.get(Calendar.MONTH) + 1).toString() == month.trimStart('0')
    }.reversed()
}

fun Backend.resellerRoutes() {
    val r = state.reseller
    fun <T> page(list: List<T>, req: Request): Map<String, Any> {
        val current = req.int("current", 1)
        val size = req.int("size", 10)
        return mapOf("current" to current, "size" to size, "total" to list.size,
            "list" to state.page(list, current, size))
    }
    get("/marketing/shop/distribution/query") { r.info() }
    get("/marketing/shop/distribution/apply") { r.apply() }
    get("/marketing/shop/distribution/distributionUsers") { page(r.users, it) }
    get("/marketing/shop/distribution/verifyMobile") { r.verifyMobile(it.param("accessCode")) }
    get("/marketing/shop/distributionProduct/list") {
        page(r.goods(it.params["distributionProductOrder"] ?: "createDate", it.params["searchValue"].orEmpty(),
            it.params["orderType"] ?: "desc"), it)
    }
    get("/marketing/shop/distributionRecord/list") { page(r.inMonth(r.records, it.param("month")), it) }
    get("/marketing/shop/withdrawalRecord/list") { page(r.inMonth(r.withdrawals, it.param("month")), it) }
    get("/marketing/shop/withdrawalRecord/applyWithdrawal") { r.withdraw(it.param("price"), it.param("withdrawalType")) }
    // Authorisation of the withdrawal accounts: the URL the Alipay SDK opens, then the codes the SDKs return.
    get("/marketing/shop/login/getAlibabaUserAuthorizationUrl") { "apiname=com.alipay.account.auth&app_id=stand-in&target_id=${state.phone}" }
    get("/marketing/shop/login/alibabaUserAuthorization") {
        it.param("authCode"); state.user.current.alipay = it.param("alipayUserId"); "ok"
    }
    get("/marketing/shop/login/weChatLogin") { state.user.current.weChat = "wx-" + it.param("code"); "ok" }
    // The invite page: its buttons call the app's JsBridge handlers.
    get("/marketing/h5/invite") {
        Raw("text/html; charset=utf-8", """<html><body><h1>Invite friends</h1>
            <button onclick="WebViewJavascriptBridge.callHandler('withdrawCashClickAction','')">Withdraw</button>
            <button onclick="WebViewJavascriptBridge.callHandler('enterWinningRecordClickAction','')">Prizes</button>
            </body></html>""".toByteArray())
    }
}
