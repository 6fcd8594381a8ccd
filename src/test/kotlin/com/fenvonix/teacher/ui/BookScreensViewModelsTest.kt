/*
 * Builds the network stack by hand from the DI modules' provider functions, against a backend
 * started for each test, and drives four view models with it. Each test calls a load method, waits
 * for the LiveData result with await, and checks the parsed data or the error. All repositories
 * share one OkHttp client and one Gson converter factory.
 */
package com.fenvonix.teacher.ui

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.drarero.base.manager.DeviceIdManager
import com.drarero.base.manager.DeviceIdPrivacyProvider
import com.drarero.base.manager.UserInfoProvider
import com.drarero.feature.epub.ui.EpubBookClassifyViewModel
import com.drarero.model.ResultModel
import com.drarero.network.NetworkInitializer
import com.drarero.network.TestBackend
import com.drarero.network.di.CommonApiServiceModule
import com.drarero.network.di.NetworkManagerModule
import com.drarero.network.di.TeacherApiServiceModel
import com.drarero.network.repository.teacher.CxglBooklistApiRepository
import com.drarero.network.repository.teacher.TeacherAppApiRepository
import com.drarero.online.ui.OnlineViewModel
import com.fenvonix.backend.BackendServer
import com.fenvonix.teacher.data.repository.CxApiRepository
import com.fenvonix.teacher.di.NetworkModule
import com.fenvonix.teacher.ui.book.paper.BookDetailsViewModel
import com.fenvonix.teacher.ui.press.PressSelect2ViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The textbook, press, e-book and online-course view models against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class BookScreensViewModelsTest {

    /**
     * Started in setUp and stopped in tearDown, so each test talks to a new backend.
     */
    private lateinit var server: BackendServer
    private lateinit var teacherApp: TeacherAppApiRepository
    private lateinit var booklists: CxglBooklistApiRepository
    private lateinit var cxApi: CxApiRepository

    @Before
    fun setUp() {
        server = TestBackend.start()
        // Called before any Retrofit is built below. tearDown clears the system property named by
        // BASE_URL_PROPERTY so that the next test starts without it.
        NetworkInitializer.init(RuntimeEnvironment.getApplication(), "https://api.reader-app.example/", "https://www.reader-app.example/")
        // Fixed user values handed to the OkHttp client provider.
        val user = object : UserInfoProvider {
            override fun getAppVersion() = "5.6.0"
            override fun getUserId() = 1
            override fun getUserLinkId() = 5001
            override fun getUserSchoolId() = 1
            override fun getAppType() = 1
            override fun getUserType() = 1
        }
        val client = NetworkManagerModule.provideOkHttpClient(user, DeviceIdManager(object : DeviceIdPrivacyProvider {
            override fun isPrivacyAgreed() = false
        }))
        val converter = NetworkManagerModule.provideCxGsonConverterFactory()
        // One Retrofit on this base is shared by the cx API service, the booklist service and
        // CxApiRepository's service. Each app3w service gets a Retrofit of its own.
        val cxgl = NetworkManagerModule.provideCxglRetrofit(client, converter)
        teacherApp = TeacherAppApiRepository(
            CommonApiServiceModule.provideCxApiService(cxgl),
            CommonApiServiceModule.provideApp3wApiService(NetworkManagerModule.provideApp3wRetrofit(client, converter)),
            CommonApiServiceModule.provideApp3wJsonObjApiService(NetworkManagerModule.provideApp3wJsonObjRetrofit(client))
        )
        booklists = CxglBooklistApiRepository(TeacherApiServiceModel.provideBooklistApiService(cxgl))
        cxApi = CxApiRepository(NetworkModule().cxApiService(cxgl))
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(NetworkInitializer.BASE_URL_PROPERTY)
    }

    /** Runs the main looper until the request's result is posted. */
    private fun <T> MutableLiveData<ResultModel<T>>.await(): ResultModel<T> {
        // Runs up to 400 rounds of draining the main looper and sleeping 10 ms, about four
        // seconds, because the reply comes from a network thread. The value is cleared once read,
        // so a second load on the same LiveData waits for its own reply instead of returning the
        // first one again.
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            value?.let { value = null; return it }
            Thread.sleep(10)
        }
        // Fails the test with "no reply" when nothing arrives in time.
        error("no reply")
    }

    @Test
    fun bookDetailsAreLoadedByBookId() {
        val vm = BookDetailsViewModel(teacherApp, booklists)
        // Book id 1 is expected to exist on the backend and 999 not. The second reply should
        // therefore carry an error with a code instead of data.
        vm.getBookDetails(mapOf("book_id" to 1))
        assertEquals("高等数学（上册）", vm.bookDetailsData.await().success!!.list.bookName)
        vm.getBookDetails(mapOf("book_id" to 999))
        assertTrue(vm.bookDetailsData.await().errorWithCode != null)
    }

    @Test
    fun pressesArePaged() {
        val vm = PressSelect2ViewModel(teacherApp)
        vm.getPressList(mapOf("page" to 1))
        // Page 1 must hold at least one press record.
        assertTrue(vm.pressListData.await().success!!.records!!.isNotEmpty())
    }

    @Test
    fun ebookClassifiesCarryTheirChildren() {
        val vm = EpubBookClassifyViewModel(cxApi)
        vm.loadData()
        // Only the first classify is checked: its title, then its children's titles in order.
        val first = vm.data.await().success!!.first()
        assertEquals("教育教学", first.title)
        assertEquals(listOf("课堂教学", "教育心理"), first.childList!!.map { it.title })
    }

    @Test
    fun onlineHomeHoldsClassifiesAndCourses() {
        val vm = OnlineViewModel(cxApi)
        vm.getHomepageData(mapOf("page" to 1))
        // The home reply holds both the classify list and the course list checked below.
        val home = vm.indexData.await().success!!
        assertEquals("教学能力", home.classifyList!!.first().title)
        assertTrue(home.bottomList.isNotEmpty())
    }
}
