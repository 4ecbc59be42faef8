// Stand-in for the user service behind ProfileApi (not reachable here): a small HTTP server on
// 127.0.0.1 that answers for a table of users id -> nickname. The app reaches it through the
// JVM's proxy settings http.proxyHost and http.proxyPort.
package userservice

import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress

class UserService(private val users: Map<String, String>) {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    val port: Int
        get() = server.address.port

    init {
        server.createContext("/") { exchange ->
            val userId = exchange.requestHeaders.getFirst("userId")
            val nickName = users[userId]
            // Requests come in proxy form, so the URI is absolute: route by its path.
            val path = exchange.requestURI.path
            val answer = when {
                nickName == null -> mapOf("code" to 1, "msg" to "unknown user: $userId")
                path == "/user/message" -> ok(mapOf("userId" to userId, "nickName" to nickName))
                path == "/invite/shareUrl" ->
                    ok(mapOf("url" to "http://${exchange.requestHeaders.getFirst("Host")}/invite?userId=$userId"))
                else -> mapOf("code" to 404, "msg" to "no such path: $path")
            }
            val body = Gson().toJson(answer).toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
    }

    private fun ok(data: Any) = mapOf("code" to 0, "msg" to "ok", "data" to data)

    fun start() = server.start()

    fun stop() = server.stop(0)
}
