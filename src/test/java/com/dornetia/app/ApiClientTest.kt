/*
 * Checks that clients built by ApiClient.createBuilder reach whatever ApiClient.baseUrl holds and
 * send the saved session token as a Bearer header. A local JDK HttpServer answers every path with
 * one fixed user and logs each request's path and Authorization header into seen.
 */
package com.dornetia.app

import com.dornetia.app.api.UserApi
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.UUID
import name.lifelines.app.utils.SessionManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ApiClientTest {
    private lateinit var server: HttpServer
    private val seen = mutableListOf<String>()

    @Before
    fun startServer() {
        // Port 0 takes a free port, which server.address reports when baseUrl is set below.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            seen += "${exchange.requestURI.path} ${exchange.requestHeaders.getFirst("Authorization")}"
            val body = """{"userId": 7, "username": "anna"}""".toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        ApiClient.baseUrl = "http://127.0.0.1:${server.address.port}/"
    }

    @After
    fun stopServer() = server.stop(0)

    @Test
    fun requestsReachTheConfiguredServerWithTheSessionToken() {
        val context = RuntimeEnvironment.getApplication()
        val token = UUID.randomUUID()
        // A fresh random token shows that the header's value comes from this session.
        SessionManager(context).saveAuthToken(token.toString())
        val api = ApiClient.createBuilder(context).build().create(UserApi::class.java)

        val user = api.getUserV1().blockingFirst()

        assertEquals("anna", user.username)
        // One entry means one request, to /api/v1/user, with the token after "Bearer ".
        assertEquals(listOf("/api/v1/user Bearer $token"), seen)
    }
}
