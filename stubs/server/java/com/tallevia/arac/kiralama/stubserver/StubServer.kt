// Replacement for the rental backend that the app's ApiService talks to (the real one cannot be
// reached here). It answers the ApiService paths under /api/v1/ on 127.0.0.1, reads the
// multipart/form-data bodies the app sends and answers JSON in the shapes the app's models read.
// Its state lives in memory, seeded from data.json beside it (stubs/server/resources); every
// answer is computed from the request and that state. Mails go to an outbox that tests read.
package com.tallevia.arac.kiralama.stubserver

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.Collections
import java.util.UUID

/** One request as the endpoints see it: the form fields and the cookies the app sent. */
class Request(val method: String, val path: String, val form: Map<String, String>, val cookies: Map<String, String>) {
    operator fun get(key: String): String = form[key] ?: ""
}

/** An answer: a body serialised as JSON, an HTTP status, and cookies to set. */
class Reply(val body: Any?, val status: Int = 200, val setCookies: List<String> = emptyList())

/** A mail the server "sent". */
class Mail(val to: String, val subject: String, val body: String)

/** A part of the backend: it keeps its own state and registers its paths. */
interface Area {
    fun register(server: StubServer)
}

class StubServer(private val port: Int = 0) {
    val gson: Gson = GsonBuilder().serializeNulls().create()
    val seed: JsonObject = JsonParser.parseString(
        StubServer::class.java.getResource("/data.json")!!.readText()
    ).asJsonObject
    val outbox: MutableList<Mail> = Collections.synchronizedList(mutableListOf())
    /** session id -> member id, from the cookie uyeGiris sets */
    val sessions: MutableMap<String, String> = Collections.synchronizedMap(mutableMapOf())

    private val routes = mutableMapOf<String, (Request) -> Reply>()
    val areas: List<Area> = listOf(
        AppArea(),
        AccountArea(),
        LocationArea(),
        SearchResultArea(),
        ReservationArea(),
        WalletArea(),
        GeoArea(),
        ProfileArea(),
        PaymentArea(),
    )
    private var http: HttpServer? = null

    init {
        areas.forEach { it.register(this) }
    }

    inline fun <reified T : Area> area(): T = areas.filterIsInstance<T>().single()

    fun route(path: String, handler: (Request) -> Reply) {
        routes[path] = handler
    }

    val baseUrl: String get() = "http://127.0.0.1:${http!!.address.port}/api/v1/"

    fun start(): StubServer {
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        server.createContext("/api/v1/") { ex -> handle(ex) }
        server.start()
        http = server
        return this
    }

    fun stop() {
        http?.stop(0)
    }

    /** Starts a session for a member and gives the Set-Cookie value that carries it. */
    fun newSession(memberId: String): String {
        val id = UUID.randomUUID().toString().replace("-", "")
        sessions[id] = memberId
        return "PHPSESSID=$id; Path=/; HttpOnly"
    }

    /** The member whose session cookie came with the request, if any. */
    fun sessionMember(request: Request): String? = request.cookies["PHPSESSID"]?.let { sessions[it] }

    fun mail(to: String, subject: String, body: String) {
        outbox += Mail(to, subject, body)
    }

    private fun handle(ex: HttpExchange) {
        try {
            val path = ex.requestURI.path.removePrefix("/api/v1/")
            val body = ex.requestBody.readBytes()
            val form = FormParser.parse(ex.requestHeaders.getFirst("Content-Type"), body) +
                FormParser.query(ex.requestURI.rawQuery)
            val cookies = mutableMapOf<String, String>()
            // The app replays each stored raw Set-Cookie string as its own Cookie header
            // ("name=value; Path=/; HttpOnly"): take the name=value pairs, skip the attributes.
            ex.requestHeaders["Cookie"].orEmpty().flatMap { it.split(';') }.forEach { pair ->
                val eq = pair.indexOf('=')
                if (eq > 0) {
                    val name = pair.substring(0, eq).trim()
                    if (name.lowercase() !in COOKIE_ATTRIBUTES) cookies.putIfAbsent(name, pair.substring(eq + 1).trim())
                }
            }
            val handler = routes[path]
            val reply = if (handler == null) Reply(mapOf("success" to false, "message" to "Bilinmeyen istek: $path"), 404)
            else handler(Request(ex.requestMethod, path, form, cookies))
            reply.setCookies.forEach { ex.responseHeaders.add("Set-Cookie", it) }
            send(ex, reply.status, gson.toJson(reply.body))
        } catch (e: Exception) {
            e.printStackTrace()
            send(ex, 500, gson.toJson(mapOf("success" to false, "message" to (e.message ?: e.toString()))))
        }
    }

    private fun send(ex: HttpExchange, status: Int, json: String) {
        val bytes = json.toByteArray(Charsets.UTF_8)
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    companion object {
        private val COOKIE_ATTRIBUTES = setOf("path", "domain", "expires", "max-age", "samesite")
    }
}
