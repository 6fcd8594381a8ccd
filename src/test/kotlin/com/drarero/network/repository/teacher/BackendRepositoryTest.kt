package com.drarero.network.repository.teacher

import com.drarero.base.manager.DeviceIdManager
import com.drarero.base.utils.AliyunUpLoadService
import com.drarero.base.utils.Base64Utils
import com.drarero.network.NetworkInitializer
import com.drarero.network.TestBackend
import com.drarero.network.di.CommonApiServiceModule
import com.drarero.network.di.NetworkManagerModule
import com.drarero.network.di.TeacherApiServiceModel
import com.fenvonix.backend.BackendServer
import com.fenvonix.teacher.config.TeacherAppParamsProvider
import com.fenvonix.teacher.config.TeacherDeviceIdPrivacyProvider
import com.fenvonix.teacher.data.repository.NewApiRepository
import java.io.File
import java.net.URL
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertArrayEquals
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The app's repository, joined as the program's modules join it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class BackendRepositoryTest {

    private lateinit var server: BackendServer
    /**
     * Both repositories are built over the same service instances, so they reach the same backend.
     */
    private lateinit var repository: TeacherAppApiRepository
    private lateinit var newApi: NewApiRepository
    private lateinit var pointsShop: CxglPointsShopApiRepository
    /**
     * The common user fields that most calls add to their own parameters.
     */
    private val teacher = mapOf<String, Any?>("user_id" to 1, "role_type" to 1, "school_id" to 1)

    @Before
    fun setUp() {
        // Must come first: TestBackend.start sets the base-URL property that init is expected to
        // read. A new server per test gives each test fresh seed data.
        server = TestBackend.start()
        NetworkInitializer.init(RuntimeEnvironment.getApplication(), "https://api.example/", "https://www.example/")
        // The client carries the teacher app's request parameters and device id handling.
        val client = NetworkManagerModule.provideOkHttpClient(
            TeacherAppParamsProvider(), DeviceIdManager(TeacherDeviceIdPrivacyProvider())
        )
        val converter = NetworkManagerModule.provideCxGsonConverterFactory()
        // This one Retrofit backs both CxApiService and the points shop service.
        val cxglRetrofit = NetworkManagerModule.provideCxglRetrofit(client, converter)
        val cxgl = CommonApiServiceModule.provideCxApiService(cxglRetrofit)
        pointsShop = CxglPointsShopApiRepository(TeacherApiServiceModel.providePointsShopApiService(cxglRetrofit))
        val app3w = CommonApiServiceModule.provideApp3wApiService(NetworkManagerModule.provideApp3wRetrofit(client, converter))
        // The JSON-object Retrofit is built from the client alone, with no converter factory.
        val app3wJson = CommonApiServiceModule.provideApp3wJsonObjApiService(NetworkManagerModule.provideApp3wJsonObjRetrofit(client))
        repository = TeacherAppApiRepository(cxgl, app3w, app3wJson)
        // NewApiRepository takes the same three services as TeacherAppApiRepository, but in the
        // order app3w, cxgl, app3wJson.
        newApi = NewApiRepository(app3w, cxgl, app3wJson)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun aSeededTeacherLogsInAndAWrongPasswordIsRefused() = runBlocking {
        val login = mapOf("mobile" to "13800000001", "role_type" to 1)
        // The password is sent Base64-encoded and must match the seeded teacher with this mobile
        // number.
        val ok = repository.doLogin(login + ("password" to Base64Utils.encodeToString("lesson2024a")))
        assertEquals(200, ok.code)
        assertEquals(1, ok.data!!.userId)
        assertEquals("东湖师范学院", ok.data!!.schoolName)

        val wrong = repository.doLogin(login + ("password" to Base64Utils.encodeToString("guess")))
        // A refused login comes back as a non-200 code with no data rather than as an exception.
        assertNotEquals(200, wrong.code)
        assertEquals(null, wrong.data)
    }

    @Test
    fun aBookSearchFiltersByKeywordAndAPagePastTheEndIsEmpty() = runBlocking {
        val found = repository.getHomePageBookSearchResult(teacher + mapOf("keyword" to "数学", "page" to 1)).data!!
        // total counts every match, here 2, and is not limited to the current page.
        assertEquals(2, found.total)
        assertTrue(found.records!!.all { "数学" in it.bookName })

        // Asking for page 5 leaves total at 2 and returns no records.
        val past = repository.getHomePageBookSearchResult(teacher + mapOf("keyword" to "数学", "page" to 5)).data!!
        assertEquals(2, past.total)
        assertTrue(past.records!!.isEmpty())
    }

    @Test
    fun anAddedAddressIsReadBackAndAnOrderStaysUnpaid() = runBlocking {
        val added = repository.addMyAddress(teacher + mapOf("name" to "林晓", "tel" to "13800000001", "address" to "学院路2号",
            "province_id" to 12, "city_id" to 1201, "district_id" to 120101, "is_default" to 1))
        assertEquals(200, added.code)
        val mine = repository.getMyAddress(teacher).data!!
        val address = mine.single { it.address == "学院路2号" }
        // The backend fills in the city name from city_id.
        assertEquals("云江市", address.cityName)
        assertEquals(1, address.defaultAddress)
        // Adding an address with is_default 1 leaves exactly one default address.
        assertEquals(1, mine.count { it.defaultAddress == 1 })

        val order = repository.submitCxGoodsOrder(teacher + mapOf("goods_id" to 1, "goods_number" to 1)).data!!
        // The new order's id is used to query its pay state, which stays 0 because nothing was
        // paid.
        val state = repository.checkCxGoodsOrderPayState(teacher + ("order_id" to order.orderId)).data!!
        assertEquals(0, state.payStatus)
    }

    @Test
    fun anUploadedVideoIsKeptHereAndListedAmongMyUploadsAwaitingReview() = runBlocking {
        // 4096 bytes, where each byte is its index and toByte wraps past 127.
        val video = File.createTempFile("lesson", ".mp4").apply { writeBytes(ByteArray(4096) { it.toByte() }) }
        // Turns the upload callback into something the coroutine can await. onFailure completes it
        // exceptionally, so await rethrows the AssertionError.
        val uploaded = CompletableDeferred<String>()
        AliyunUpLoadService.upLoadFile(RuntimeEnvironment.getApplication(), AliyunUpLoadService.FileType.VIDEO, video.path,
            object : AliyunUpLoadService.UploadCallBack {
                override fun onUpProgress(progress: Int) = Unit
                override fun onSuccess(fileName: String) {
                    uploaded.complete(fileName)
                }
                override fun onFailure(msg: String) {
                    uploaded.completeExceptionally(AssertionError(msg))
                }
            })
        // Gives up after 20 seconds if neither callback fires.
        val address = withTimeout(20_000) { uploaded.await() }
        // The returned file name is a URL the backend serves, and it must return exactly the
        // uploaded bytes.
        assertArrayEquals(video.readBytes(), URL(address).readBytes())

        val me = mapOf<String, Any>("user_id" to 1)
        newApi.uploadVideo(me + mapOf("flash_title" to "函数的图像", "storage_uri" to address, "flash_duration" to 42.5f, "suit_course" to "高等数学"))
        val mine = newApi.getMyUploadVideoList(me + ("page" to 1)).data!!.records!!
        // The newest upload comes first, with checkStatus 0, meaning it still awaits review.
        assertEquals(listOf("函数的图像", address, 0), mine.first().run { listOf(flashTitle, storageUri, checkStatus) })
        // This upload plus the ones the seed data already holds for user 1.
        assertEquals(3, mine.size)
    }

    @Test
    fun aCouponExchangedForPointsJoinsMyCoupons() = runBlocking {
        // Records the count before the exchange, so the check holds whatever the seed data starts
        // with.
        val before = repository.getMyCoupon(teacher + ("type" to 1)).data!!.total
        assertEquals(200, pointsShop.exchangeRealityGoods(teacher + ("goods_id" to 2)).code)
        val mine = repository.getMyCoupon(teacher + ("type" to 1)).data!!
        // The points exchange must add exactly one coupon.
        assertEquals(before + 1, mine.total)
        assertTrue(mine.records!!.any { it.couponsName == "数字教材5元券" })
    }
}
