// Stand-in for the subscription panel server (sign-in, subscriptions, plans, unpaid orders,
// tickets, invitations, app config): a plain in-memory server for the tests and ./run only.
package com.github.kr328.clash.stub.server

import com.github.kr328.clash.design.Constants.UNLIMITED_TRAFFIC_GB
import com.github.kr328.clash.network.ConfigResponse
import com.github.kr328.clash.network.InviteCode
import com.github.kr328.clash.network.InviteData
import com.github.kr328.clash.network.InviteResponse
import com.github.kr328.clash.network.LoginData
import com.github.kr328.clash.network.LoginResponse
import com.github.kr328.clash.network.OrderData
import com.github.kr328.clash.network.OrdersResponse
import com.github.kr328.clash.network.PaymentMethod
import com.github.kr328.clash.network.PaymentResponse
import com.github.kr328.clash.network.PlanData
import com.github.kr328.clash.network.PlanResponse
import com.github.kr328.clash.network.PublicResponse
import com.github.kr328.clash.network.QueryOrderResponse
import com.github.kr328.clash.network.SubscribeData
import com.github.kr328.clash.network.SubscribeResponse
import com.github.kr328.clash.network.TicketData
import com.github.kr328.clash.network.TicketDetailResponse
import com.github.kr328.clash.network.TicketListResponse
import com.github.kr328.clash.network.TicketMessage
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.URLDecoder
import java.time.Instant
import java.time.ZoneOffset
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import javax.imageio.ImageIO

/**
 * Listens on 127.0.0.1 (ephemeral port). It keeps users (auth_data issued at login), device
 * accounts, subscriptions, plans, orders (they stay unpaid: only [markOrderPaid], called from
 * Kotlin, pays one), tickets and invite codes, and serves the app config, the subscription as YAML
 * (without proxies once the user has expired, as a real panel serves it), one proxy provider
 * and banner images.
 * The API answers JSON shaped as the app's network classes; a refusal answers a non-2xx status with
 * {"status":"fail","message":…}. `Authorization` may be `<auth_data>` or `Bearer <auth_data>`.
 */
class PanelServer {
    /** A panel account. Tests may change any field (or use [setUserTraffic]). */
    class User(val id: Int, var email: String, var password: String) {
        var planId = 0
        /** Epoch seconds; 0: never. */
        var expiredAt = 0L
        /** Bytes; 0: no limit. */
        var transferEnable = 0L
        /**
         * u and d are never counted from actual use, since no traffic passes through this server;
         * they change only through setUserTraffic or direct writes. A real panel adds the usage
         * its nodes report.
         */
        var u = 0L
        var d = 0L
        var invitedBy: Int? = null
        /** In cents, shown in the invitation stats. */
        var inviteCommission = 0
        var subscribeToken = newToken()
        /** Overrides the subscription URL; null: the one this server serves for [subscribeToken]. */
        var subscribeUrl: String? = null
        val authData = mutableSetOf<String>()
        val orders = mutableListOf<Order>()
        val tickets = mutableListOf<Ticket>()
        val inviteCodes = mutableListOf<InviteCode>()
    }

    /** status: 0 unpaid, 1 opening, 2 cancelled, 3 completed. */
    class Order(val tradeNo: String, val planId: Int, val period: String, val totalAmount: Int, val createdAt: Long) {
        var status = 0
    }

    /** status: 0 open, 1 closed. */
    class Ticket(val id: Int, val subject: String, var status: Int, val createdAt: Long) {
        var updatedAt = createdAt
        val messages = mutableListOf<TicketMessage>()
    }

    private class Reply(val status: Int, val type: String, val body: ByteArray)

    private val gson = GsonBuilder().disableHtmlEscaping().create()
    private val lock = Any()
    private var http: HttpServer? = null
    private var nextId = 1

    val users = CopyOnWriteArrayList<User>()
    private val plans = listOf(
        PlanData(1, "基础套餐", "100GB 流量，全部节点", 100, 1500, 4200, 8000, 15000, null),
        PlanData(2, "高级套餐", "300GB 流量，全部节点，优先线路", 300, 3000, 8500, null, 30000, null),
        PlanData(3, "不限流量", "不限流量，一次购买长期有效", UNLIMITED_TRAFFIC_GB, null, null, null, null, 99900),
    )
    private val paymentMethods =
        listOf(PaymentMethod(1, "支付宝", "AlipayF2F", null), PaymentMethod(2, "USDT", "CoinPayments", "1.00"))

    /** Every request received, as "METHOD /path?query". */
    val requests = CopyOnWriteArrayList<String>()

    /** When set, every config source answers HTTP 500. */
    var failConfig = false
    var updateVersion = "3.3.8"
    /** When set, every registration is refused with this message. */
    var refuseRegistration: String? = null

    var port = 0
        private set
    /** A port nothing listens on; some proxies point at it. */
    var closedPort = 0
        private set
    val baseUrl: String get() = "http://127.0.0.1:$port/"

    init {
        addUser(DEMO_EMAIL, DEMO_PASSWORD)
    }

    fun start(): PanelServer {
        val loopback = InetAddress.getByName("127.0.0.1")
        closedPort = ServerSocket(0, 1, loopback).use { it.localPort }
        http = HttpServer.create(InetSocketAddress(loopback, 0), 0).apply {
            createContext("/") { handle(it) }
            start()
        }
        port = http!!.address.port
        return this
    }

    fun stop() {
        http?.stop(0)
        http = null
    }

    // ---- hooks for tests (Kotlin only, no HTTP route) ----

    fun user(email: String): User? = users.find { it.email == email }

    /** Adds an account holding [planId] until [expiredAt] (epoch seconds; 0: never). */
    fun addUser(email: String, password: String, planId: Int = 1, expiredAt: Long = now() + 30 * DAY): User =
        synchronized(lock) {
            require(user(email) == null) { "$email exists" }
            val user = User(nextId++, email, password)
            users += user
            setUserPlan(email, planId, expiredAt)
            val created = now() - 3600
            user.tickets += Ticket(nextId++, "节点无法连接", 0, created).apply {
                messages += TicketMessage(1, id, true, "部分节点无法连接，请帮忙看看。", created)
                messages += TicketMessage(2, id, false, "您好，请先切换其他节点后重试。", created + 600)
                updatedAt = created + 600
            }
            user.tickets += Ticket(nextId++, "如何续费", 1, created).apply {
                messages += TicketMessage(1, id, true, "套餐到期后怎么续费？", created)
                messages += TicketMessage(2, id, false, "在套餐页面下单并支付即可。", created + 600)
                updatedAt = created + 600
            }
            user.inviteCodes += InviteCode(newCode(), created.toInt(), 0, false, created.toInt(), user.id)
            user
        }

    /** Sets the plan (0: none) and expiry; the byte limit becomes the plan's. */
    private fun setUserPlan(email: String, planId: Int, expiredAt: Long) {
        val user = user(email) ?: error("no user $email")
        user.planId = planId
        user.expiredAt = expiredAt
        user.transferEnable = (plans.find { it.id == planId }?.transfer_enable ?: 0L) * GB
    }

    fun setUserTraffic(email: String, u: Long, d: Long, transferEnable: Long) {
        val user = user(email) ?: error("no user $email")
        user.u = u
        user.d = d
        user.transferEnable = transferEnable
    }

    /** Issues a new subscription token, so the subscribe URL changes; returns the new URL. */
    fun renewSubscribeUrl(email: String): String {
        val user = user(email) ?: error("no user $email")
        user.subscribeToken = newToken()
        user.subscribeUrl = null
        return subscribeUrl(user)
    }

    /** Marks an unpaid order completed, as the payment provider would. */
    fun markOrderPaid(tradeNo: String) = synchronized(lock) {
        val order = users.flatMap { it.orders }.find { it.tradeNo == tradeNo } ?: error("no order $tradeNo")
        check(order.status == 0) { "order $tradeNo is not unpaid" }
        // Only the status changes: the user's plan, expiry and byte limit stay as they were. A
        // real panel completing an order gives the user the bought plan.
        order.status = 3
    }

    // ---- HTTP ----

    private fun handle(ex: HttpExchange) {
        try {
            requests += "${ex.requestMethod} ${ex.requestURI}"
            val reply = try {
                val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
                val auth = ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
                synchronized(lock) { route(ex.requestMethod, ex.requestURI.path, form(ex.requestURI.rawQuery), body, auth) }
            } catch (e: Exception) {
                fail(500, "服务器错误：$e")
            }
            ex.responseHeaders.add("Content-Type", reply.type)
            ex.sendResponseHeaders(reply.status, if (reply.body.isEmpty()) -1 else reply.body.size.toLong())
            ex.responseBody.write(reply.body)
        } finally {
            ex.close()
        }
    }

    private fun route(method: String, path: String, query: Map<String, String>, body: String, auth: String?): Reply {
        when ("$method $path") {
            "GET /api/v1/app/config" -> return config()
            "POST /api/v1/passport/auth/login" -> return login(json(body))
            "POST /api/v1/passport/auth/register" -> return register(json(body))
            "GET /api/v1/client/subscribe" -> {
                val user = users.find { it.subscribeToken == query["token"] } ?: return fail(403, "token is error")
                // As a real panel does, an expired user's subscription comes without any proxies.
                val yaml = if (user.expiredAt in 1 until now()) expiredYaml() else subscriptionYaml()
                return text(yaml, "text/yaml")
            }
            "GET /provider/backup.yaml" -> return text(providerYaml(), "text/yaml")
        }
        if (method == "GET" && path.startsWith("/banner/")) {
            val index = path.removePrefix("/banner/").removeSuffix(".png").toIntOrNull()
            val colour = BANNER_COLOURS.getOrNull((index ?: 0) - 1) ?: return fail(404, "not found")
            return Reply(200, "image/png", png(colour))
        }
        if (!path.startsWith("/api/v1/user/")) return fail(404, "not found")

        val user = users.find { auth != null && auth in it.authData } ?: return fail(403, "未登录或登陆已过期")
        return when ("$method $path") {
            "POST /api/v1/user/bind" -> bind(user, json(body))
            "GET /api/v1/user/getSubscribe" -> ok(SubscribeResponse(subscribeData(user)))
            "GET /api/v1/user/plan/fetch" -> ok(PlanResponse(plans))
            "POST /api/v1/user/order/save" -> saveOrder(user, json(body))
            "GET /api/v1/user/order/fetch" -> ok(OrdersResponse(user.orders.reversed().map(::orderData)))
            "GET /api/v1/user/order/detail" -> {
                val order = user.orders.find { it.tradeNo == query["trade_no"] } ?: return fail(400, "订单不存在")
                ok(QueryOrderResponse(orderData(order)))
            }
            "GET /api/v1/user/order/getPaymentMethod" -> ok(PaymentResponse(paymentMethods))
            "POST /api/v1/user/order/checkout" -> checkout(user, json(body))
            "POST /api/v1/user/order/cancel" -> {
                val order = user.orders.find { it.tradeNo == json(body).str("trade_no") } ?: return fail(400, "订单不存在")
                if (order.status != 0) return fail(400, "只可以取消待支付订单")
                order.status = 2
                ok(PublicResponse("success", null, true))
            }
            "GET /api/v1/user/ticket/fetch" -> {
                val id = query["id"] ?: return ok(TicketListResponse(user.tickets.reversed().map { ticketData(it, false) }))
                val ticket = user.tickets.find { it.id.toString() == id } ?: return fail(400, "工单不存在")
                ok(TicketDetailResponse(ticketData(ticket, true)))
            }
            "POST /api/v1/user/ticket/reply" -> reply(user, form(body))
            "GET /api/v1/user/invite/fetch" -> {
                val invited = users.count { it.invitedBy == user.id }
                val stat = listOf(invited, user.inviteCommission, 0, INVITE_RATE, user.inviteCommission)
                ok(InviteResponse(InviteData(user.inviteCodes, stat), null, null, "success"))
            }
            "GET /api/v1/user/invite/save" -> {
                val created = now().toInt()
                user.inviteCodes += InviteCode(newCode(), created, 0, false, created, user.id)
                ok(PublicResponse("success", null, true))
            }
            else -> fail(404, "not found")
        }
    }

    private fun config(): Reply {
        if (failConfig) return fail(500, "配置服务不可用")
        // Apart from baseURL and baseDYURL, which serve as API roots, and the banners, these links
        // point at paths that route does not serve, so opening one answers 404. A real panel's
        // config links lead to live pages.
        val banners = BANNER_COLOURS.indices.map { "${baseUrl}banner/${it + 1}.png" }
        return ok(
            ConfigResponse(
                baseURL = baseUrl, baseDYURL = baseUrl, selectNodes = "6,7", updateVersion = updateVersion,
                updateURL = "${baseUrl}download", updateContent = "修复已知问题，提升连接稳定性。",
                mainregisterURL = "${baseUrl}#/register", paymentURL = "${baseUrl}pay/",
                telegramurl = "${baseUrl}telegram", kefuurl = "${baseUrl}kefu", websiteURL = baseUrl,
                crisptoken = "", banners = banners, message = "success", code = 1,
            )
        )
    }

    private fun login(req: JsonObject): Reply {
        val user = user(req.str("email"))
        if (user == null || user.password != req.str("password")) return fail(400, "邮箱或密码错误")
        return ok(LoginResponse("success", null, issueLogin(user)))
    }

    /** Takes the app's RegisterRequest as well as a LoginRequest. */
    private fun register(req: JsonObject): Reply {
        val email = req.str("email")
        val password = req.str("password")
        refuseRegistration?.let { return fail(400, it) }
        if (user(email) != null) return fail(400, "邮箱已在数据库中存在")
        val user = addUser(email, password, TRIAL_PLAN, now() + TRIAL_DAYS * DAY)
        user.invitedBy = inviter(req.str("invite_code"))
        return ok(LoginResponse("success", null, issueLogin(user)))
    }

    /** Rebinds the signed-in (device) account to the given email and password; old sign-ins end. */
    private fun bind(user: User, req: JsonObject): Reply {
        val email = req.str("email")
        val password = req.str("password")
        if (users.any { it.email == email && it !== user }) return fail(400, "该邮箱已被使用")
        user.email = email
        user.password = password
        if (user.invitedBy == null) user.invitedBy = inviter(req.str("invite_code"))?.takeIf { it != user.id }
        user.authData.clear()
        return ok(LoginResponse("success", null, issueLogin(user)))
    }

    private fun saveOrder(user: User, req: JsonObject): Reply {
        val plan = plans.find { it.id == req.get("plan_id")?.asInt } ?: return fail(400, "该订阅不存在")
        val period = req.str("period")
        val price = when (period) {
            "month_price" -> plan.month_price
            "quarter_price" -> plan.quarter_price
            "half_year_price" -> plan.half_year_price
            "year_price" -> plan.year_price
            "onetime_price" -> plan.onetime_price
            else -> null
        } ?: return fail(400, "该订阅周期无法进行购买")
        val created = now()
        val tradeNo = Instant.ofEpochSecond(created).atZone(ZoneOffset.UTC).let {
            "%04d%02d%02d%02d%02d%02d%04d".format(it.year, it.monthValue, it.dayOfMonth, it.hour, it.minute, it.second, nextId++)
        }
        user.orders += Order(tradeNo, plan.id!!, period, price, created)
        return ok(PublicResponse("success", null, tradeNo))
    }

    private fun checkout(user: User, req: JsonObject): Reply {
        val order = user.orders.find { it.tradeNo == req.str("trade_no") } ?: return fail(400, "订单不存在")
        if (order.status != 0) return fail(400, "订单已支付或已取消")
        val method = paymentMethods.find { it.id == req.get("method")?.asInt } ?: return fail(400, "支付方式不可用")
        // The pay/ URL handed back is not routed here and answers 404, and checkout never changes
        // the order. A real panel's checkout leads on to the payment provider.
        return ok(PublicResponse("success", null, "${baseUrl}pay/${order.tradeNo}?method=${method.id}"))
    }

    /** The form's message arrives URL-encoded by the app; [form] decodes it once. */
    private fun reply(user: User, params: Map<String, String>): Reply {
        val ticket = user.tickets.find { it.id.toString() == params["id"] } ?: return fail(400, "工单不存在")
        ticket.updatedAt = now()
        ticket.messages += TicketMessage(ticket.messages.size + 1, ticket.id, true, params["message"].orEmpty(), ticket.updatedAt)
        return ok(PublicResponse("success", null, true))
    }

    private fun subscribeData(user: User) = SubscribeData(
        user.email, user.subscribeToken, subscribeUrl(user), user.planId, user.u, user.d,
        user.transferEnable, user.expiredAt, plans.find { it.id == user.planId },
    )

    private fun orderData(order: Order) = OrderData(
        order.tradeNo, order.planId, order.period, order.totalAmount, order.status, order.createdAt,
        plans.find { it.id == order.planId },
    )

    private fun ticketData(ticket: Ticket, withMessages: Boolean) = TicketData(
        ticket.id, ticket.subject, ticket.status, ticket.createdAt, ticket.updatedAt,
        if (withMessages) ticket.messages.toList() else null,
    )

    /** The subscription URL the panel gives [user]. */
    fun subscribeUrl(user: User) = user.subscribeUrl ?: "${baseUrl}api/v1/client/subscribe?token=${user.subscribeToken}"

    private fun issueLogin(user: User): LoginData {
        val authData = newToken()
        user.authData += authData
        return LoginData(user.subscribeToken, false, authData)
    }

    private fun inviter(code: String): Int? = users.find { u -> u.inviteCodes.any { it.code == code } }?.id

    // ---- the subscription: proxies on 127.0.0.1, on this server's port (open) or on [closedPort] ----

    private fun proxy(name: String, port: Int, kind: Int): String = when (kind % 3) {
        0 -> """{name: "$name", type: ss, server: 127.0.0.1, port: $port, cipher: aes-128-gcm, password: stand-in}"""
        1 -> """{name: "$name", type: vmess, server: 127.0.0.1, port: $port, uuid: 0b6c5c2e-1d1a-4c53-9a8e-3c2f1f0e6a11, alterId: 0, cipher: auto}"""
        else -> """{name: "$name", type: trojan, server: 127.0.0.1, port: $port, password: stand-in, sni: localhost, skip-cert-verify: true}"""
    }

    private fun subscriptionYaml(): String {
        // These proxies are addresses only. The open ones reach this HTTP server, which accepts
        // the TCP connection but speaks no ss, vmess or trojan, and the closedPort ones refuse the
        // connection, unlike the working servers a real panel's subscription lists.
        val nodes = listOf(
            "香港 01" to port, "香港 02" to port, "日本 01" to port, "日本 02" to closedPort,
            "新加坡 01" to port, "美国 01" to port, "美国 02" to port, "台湾 01" to closedPort,
        )
        val names = nodes.joinToString(", ") { "\"${it.first}\"" }
        return buildString {
            appendLine("mixed-port: 7890")
            appendLine("allow-lan: false")
            appendLine("mode: rule")
            appendLine("log-level: info")
            appendLine("proxies:")
            nodes.forEachIndexed { i, (name, p) -> appendLine("  - ${proxy(name, p, i)}") }
            appendLine("proxy-groups:")
            appendLine("  - {name: \"节点选择\", type: select, proxies: [\"自动选择\", $names, \"备用线路\"]}")
            appendLine("  - {name: \"自动选择\", type: url-test, url: \"${baseUrl}generate_204\", interval: 300, proxies: [$names]}")
            appendLine("  - {name: \"备用线路\", type: select, use: [\"备用节点\"]}")
            appendLine("proxy-providers:")
            appendLine("  备用节点: {type: http, url: \"${baseUrl}provider/backup.yaml\", path: ./providers/backup.yaml, interval: 3600}")
            appendLine("rules:")
            appendLine("  - IP-CIDR,127.0.0.0/8,DIRECT")
            appendLine("  - MATCH,节点选择")
        }
    }

    private fun expiredYaml() = "mixed-port: 7890\nmode: rule\nrules:\n  - MATCH,DIRECT\n"

    private fun providerYaml() = "proxies:\n  - ${proxy("备用 01", port, 0)}\n  - ${proxy("备用 02", closedPort, 2)}\n"

    // ---- helpers ----

    private fun ok(data: Any) = Reply(200, "application/json; charset=utf-8", gson.toJson(data).toByteArray())

    private fun fail(status: Int, message: String) =
        Reply(status, "application/json; charset=utf-8", gson.toJson(PublicResponse("fail", message, null)).toByteArray())

    private fun text(text: String, type: String) = Reply(200, "$type; charset=utf-8", text.toByteArray())

    private fun json(body: String): JsonObject =
        runCatching { JsonParser.parseString(body).asJsonObject }.getOrElse { JsonObject() }

    private fun JsonObject.str(key: String): String = get(key)?.takeUnless { it.isJsonNull }?.asString ?: ""

    private fun form(raw: String?): Map<String, String> = raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
        val key = it.substringBefore('=')
        URLDecoder.decode(key, Charsets.UTF_8) to URLDecoder.decode(it.substringAfter('=', ""), Charsets.UTF_8)
    }

    /** A solid-colour placeholder image. */
    private fun png(rgb: Int): ByteArray {
        val image = BufferedImage(720, 300, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply { color = Color(rgb); fillRect(0, 0, image.width, image.height); dispose() }
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    companion object {
        const val DEMO_EMAIL = "demo@example.com"
        const val DEMO_PASSWORD = "demo12345"
        /** New registrations get this plan for [TRIAL_DAYS]. */
        private const val TRIAL_PLAN = 1
        private const val TRIAL_DAYS = 7L
        private const val INVITE_RATE = 10
        private const val DAY = 24 * 3600L
        const val GB = 1L shl 30
        private val BANNER_COLOURS = listOf(0x1E88E5, 0x43A047, 0xFB8C00)

        fun now() = System.currentTimeMillis() / 1000
        private fun newToken() = UUID.randomUUID().toString().replace("-", "")
        private fun newCode() = UUID.randomUUID().toString().replace("-", "").take(8)
    }
}
