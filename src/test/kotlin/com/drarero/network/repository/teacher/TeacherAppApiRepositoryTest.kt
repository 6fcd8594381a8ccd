/*
 * Sends repository calls through the app's real OkHttp client and Retrofit services to a local JDK
 * HttpServer. The server records every request and answers with whatever status and body the test
 * put in reply. Setting the base-URL property before NetworkInitializer.init makes every host
 * resolve to that server. Each test then checks the request's method, path, query and form, and
 * how the reply is mapped into the repository's result. tearDown stops the server and clears the
 * property, so the setting does not carry into other tests.
 */
package com.drarero.network.repository.teacher

import com.drarero.base.manager.DeviceIdManager
import com.drarero.base.manager.DeviceIdPrivacyProvider
import com.drarero.base.manager.UserInfoProvider
import com.drarero.network.NetworkInitializer
import com.drarero.network.di.CommonApiServiceModule
import com.drarero.network.di.NetworkManagerModule
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Repository calls against a local server that the network.baseUrl setting points every host at.
 */
@RunWith(RobolectricTestRunner::class)
class TeacherAppApiRepositoryTest {

    /**
     * One recorded request, with its query string and form body already decoded into maps.
     */
    private class Received(val method: String, val path: String, val query: Map<String, String>, val form: Map<String, String>)

    private lateinit var server: HttpServer
    /**
     * Filled by the server's handler. Each test makes a single call and then reads the single
     * entry.
     */
    private val received = mutableListOf<Received>()
    /**
     * The status code and body the handler sends back. Each test sets it before making its call.
     */
    private var reply = 200 to "{}"
    private lateinit var repository: TeacherAppApiRepository

    /**
     * These values reach the common query: getAppVersion becomes app_grade and getUserId becomes
     * user_id.
     */
    private val userInfo = object : UserInfoProvider {
        override fun getAppVersion() = "5.6.0"
        override fun getUserId() = 7
        override fun getUserLinkId() = 0
        override fun getUserSchoolId() = 3
        override fun getAppType() = 1
        override fun getUserType() = 1
    }

    /**
     * With consent refused, the device id is sent as an empty device_uid.
     */
    private val noPrivacyConsent = object : DeviceIdPrivacyProvider {
        override fun isPrivacyAgreed() = false
    }

    /**
     * A null or empty text gives an empty map, and empty pieces such as a trailing '&' are
     * dropped. Each piece splits at its first '=' and only the value is URL-decoded, so
     * "a=1&b=x%20y" gives {a=1, b=x y}. A piece with no '=' maps to itself.
     */
    private fun decode(text: String?): Map<String, String> = text.orEmpty().split('&').filter { it.isNotEmpty() }
        .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }

    @Before
    fun setUp() {
        // Port 0 takes any free port on loopback.
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        // The root context matches every path, so each endpoint reaches this handler.
        server.createContext("/") { exchange ->
            val form = exchange.requestBody.readBytes().decodeToString()
            received += Received(exchange.requestMethod, exchange.requestURI.path, decode(exchange.requestURI.rawQuery), decode(form))
            val body = reply.second.toByteArray()
            // Sends the body's byte length as the content length.
            exchange.sendResponseHeaders(reply.first, body.size.toLong())
            // Closing the response body completes the exchange.
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        // Must be set before init so that the hosts passed to init are replaced by the local
        // server.
        System.setProperty(NetworkInitializer.BASE_URL_PROPERTY, "http://127.0.0.1:${server.address.port}/")
        NetworkInitializer.init(RuntimeEnvironment.getApplication(), "https://api.reader-app.example/", "https://www.reader-app.example/")

        val client = NetworkManagerModule.provideOkHttpClient(userInfo, DeviceIdManager(noPrivacyConsent))
        val converter = NetworkManagerModule.provideCxGsonConverterFactory()
        repository = TeacherAppApiRepository(
            CommonApiServiceModule.provideCxApiService(NetworkManagerModule.provideCxglRetrofit(client, converter)),
            CommonApiServiceModule.provideApp3wApiService(NetworkManagerModule.provideApp3wRetrofit(client, converter)),
            CommonApiServiceModule.provideApp3wJsonObjApiService(NetworkManagerModule.provideApp3wJsonObjRetrofit(client))
        )
    }

    @After
    fun tearDown() {
        // Stops at once, without waiting for exchanges to finish.
        server.stop(0)
        System.clearProperty(NetworkInitializer.BASE_URL_PROPERTY)
    }

    @Test
    fun loginPostsTheFormWithTheCommonParameters() = runBlocking {
        reply = 200 to """{"code":200,"msg":"登录成功","data":{"teacher_id":12,"teacher_name":"张老师","school_id":3}}"""

        // The Int role_type arrives as the string "1".
        val result = repository.doLogin(mapOf("mobile" to "13800000000", "vcode" to "1234", "role_type" to 1))

        val request = received.single()
        assertEquals("POST", request.method)
        assertEquals("/app/login/login", request.path)
        // The form holds only the caller's map, while the common parameters go in the query.
        assertEquals(mapOf("mobile" to "13800000000", "vcode" to "1234", "role_type" to "1"), request.form)
        // device_uid is empty because consent was refused, and app_grade and user_id come from
        // userInfo.
        assertEquals(
            mapOf("token" to "1", "platform_type" to "2", "app_type" to "1", "device_uid" to "", "app_grade" to "5.6.0", "from" to "1", "user_id" to "7"),
            request.query
        )
        assertEquals(200, result.code)
        // "msg" in the reply fills message.
        assertEquals("登录成功", result.message)
        assertEquals(12, result.data?.userId)
        assertEquals("张老师", result.data?.userName)
    }

    @Test
    fun pagedListReadsTheRequestedPage() = runBlocking {
        reply = 200 to """{"code":200,"msg":"","data":{"total":3,"current_page":2,"per_page":2,"last_page":2,
            "data":[{"ISBN":"9787040000003","book_name":"高等数学","press_name":"高等教育出版社"}]}}"""

        val result = repository.getBookSearchResultData(mapOf("keyword" to "数学", "page" to 2))

        assertEquals("/app/v4.flash/bookSearch", received.single().path)
        // The page is sent in the form body, not the query.
        assertEquals("2", received.single().form["page"])
        val page = result.data!!
        assertEquals(2, page.currentPage)
        // last_page fills pageCount.
        assertEquals(2, page.pageCount)
        assertEquals(listOf("9787040000003"), page.records!!.map { it.isbn })
    }

    @Test
    fun serverRefusalKeepsItsCodeAndMessage() = runBlocking {
        // An HTTP 200 whose body carries code 401, so the refusal comes only from the payload.
        reply = 200 to """{"code":401,"msg":"请先登录","data":null}"""

        val result = repository.checkUpgrade()

        assertEquals("/app/base/checkUpgrade", received.single().path)
        // The repository returns the refusal's code and message instead of throwing.
        assertEquals(401, result.code)
        assertEquals("请先登录", result.message)
        assertTrue(result.data == null)
    }
}
