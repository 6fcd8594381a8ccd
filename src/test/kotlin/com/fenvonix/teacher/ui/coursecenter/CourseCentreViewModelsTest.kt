/*
 * Runs three view models against a BackendServer started through TestBackend. setUp starts the
 * server, gives NetworkInitializer fixed base URLs, and builds the OkHttp client, Gson converter
 * and Retrofit instances by hand from the DI modules to make the two repositories the view models
 * take. Each test calls a load or action method with the teacher map as request parameters. It
 * then drains the main looper through await until the matching LiveData holds a ResultModel, and
 * checks its success or error part. tearDown stops the server and clears the base-URL system
 * property.
 */
package com.fenvonix.teacher.ui.coursecenter

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.drarero.base.manager.DeviceIdManager
import com.drarero.base.manager.DeviceIdPrivacyProvider
import com.drarero.base.manager.UserInfoProvider
import com.drarero.model.ResultModel
import com.drarero.network.NetworkInitializer
import com.drarero.network.TestBackend
import com.drarero.network.di.CommonApiServiceModule
import com.drarero.network.di.NetworkManagerModule
import com.drarero.network.di.TeacherApiServiceModel
import com.drarero.network.repository.teacher.CxglTeacherCourseCenterApiRepository
import com.drarero.network.repository.teacher.TeacherAppApiRepository
import com.drarero.reply.ui.BookReplyManagerViewModel
import com.fenvonix.backend.BackendServer
import com.fenvonix.teacher.ui.coursecenter.course.CourseCenterViewModel
import com.fenvonix.teacher.ui.coursecenter.interaction.InteractionViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The course-centre and book-reply view models against the backend stand-in, signed in as its first teacher.
 */
@RunWith(RobolectricTestRunner::class)
class CourseCentreViewModelsTest {

    private lateinit var server: BackendServer
    private lateinit var teacherApp: TeacherAppApiRepository
    private lateinit var courseCenter: CxglTeacherCourseCenterApiRepository
    /**
     * Request parameters for every call: user 1 in batch 3. Tests add keys with the map plus
     * operator, which returns a new map and leaves this one unchanged.
     */
    private val teacher = mapOf<String, Any>("user_id" to 1, "batch_id" to 3)

    @Before
    fun setUp() {
        server = TestBackend.start()
        NetworkInitializer.init(RuntimeEnvironment.getApplication(), "https://api.reader-app.example/", "https://www.reader-app.example/")
        // A fixed identity for the HTTP client whose user id 1 matches the teacher map's user_id.
        val user = object : UserInfoProvider {
            override fun getAppVersion() = "5.6.0"
            override fun getUserId() = 1
            override fun getUserLinkId() = 5001
            override fun getUserSchoolId() = 1
            override fun getAppType() = 1
            override fun getUserType() = 1
        }
        // The client is built from this user and a DeviceIdManager whose provider reports privacy
        // as not agreed.
        val client = NetworkManagerModule.provideOkHttpClient(user, DeviceIdManager(object : DeviceIdPrivacyProvider {
            override fun isPrivacyAgreed() = false
        }))
        val converter = NetworkManagerModule.provideCxGsonConverterFactory()
        // One Retrofit instance, cxgl, backs both the Cx API service of TeacherAppApiRepository
        // and the course-centre service, so both repositories share one client and converter.
        val cxgl = NetworkManagerModule.provideCxglRetrofit(client, converter)
        // The two app3w services use their own Retrofit builders but the same client.
        teacherApp = TeacherAppApiRepository(
            CommonApiServiceModule.provideCxApiService(cxgl),
            CommonApiServiceModule.provideApp3wApiService(NetworkManagerModule.provideApp3wRetrofit(client, converter)),
            CommonApiServiceModule.provideApp3wJsonObjApiService(NetworkManagerModule.provideApp3wJsonObjRetrofit(client))
        )
        courseCenter = CxglTeacherCourseCenterApiRepository(TeacherApiServiceModel.provideTeacherCourseCenterApiService(cxgl))
    }

    @After
    fun tearDown() {
        server.stop()
        // System properties outlive the test in the same JVM, so the value left by init is removed
        // here.
        System.clearProperty(NetworkInitializer.BASE_URL_PROPERTY)
    }

    /** Runs the main looper until the request's result is posted. */
    private fun <T> MutableLiveData<ResultModel<T>>.await(): ResultModel<T> {
        // Polls up to 400 times, idling the main looper and sleeping 10 ms between checks, and
        // fails with "no reply" after that. The value is set back to null before it is returned,
        // so a second await on the same LiveData waits for a new result instead of returning the
        // old one. The book-reply test relies on this when it reads handleBookReplyData twice.
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            value?.let { value = null; return it }
            Thread.sleep(10)
        }
        error("no reply")
    }

    @Test
    fun courseListHoldsTheTeachersCoursesOfTheSemester() {
        val vm = CourseCenterViewModel(teacherApp, courseCenter)
        vm.loadCourseList(teacher)
        // success!! makes the test fail with a NullPointerException if the call ended in an error.
        val list = vm.courseList.await().success!!
        assertEquals("2024-2025学年第一学期", list.batchName)
        // their own two courses and the one whose team they are in
        assertEquals(setOf("高等数学", "数学建模", "大学语文"), list.list.map { it.courseName }.toSet())
    }

    @Test
    fun answeringABookReplyChangesItsStateAndRefusesTheSameAnswerAgain() {
        val vm = BookReplyManagerViewModel(teacherApp)
        vm.loadBookReplyList(teacher)
        // The ids are sorted before comparing, so the order the server lists the records in does
        // not matter.
        assertEquals(listOf("R1", "R2"), vm.bookReplyListData.await().success!!.records!!.map { it.ids }.sorted())

        // Only awaited, not checked, so the details load below runs after the action has been
        // answered.
        vm.handleBookReply(teacher + mapOf("ids" to "R1", "op_action" to "wait_origin"))
        vm.handleBookReplyData.await()
        vm.loadBookReplyDetails(teacher + ("ids" to "R1"))
        assertEquals("等待原书", vm.bookReplyDetailsData.await().success!!.back2Info.auditStatusTxt)

        // The same action on R1, now already in that state, must come back with code 400 in
        // errorWithCode instead of success.
        vm.handleBookReply(teacher + mapOf("ids" to "R1", "op_action" to "wait_origin"))
        assertEquals(400, vm.handleBookReplyData.await().errorWithCode!!.code)
    }

    @Test
    fun aRandomQuestionOfTheCourseDrawsOneOfItsStudentsUntilItEnds() {
        val vm = InteractionViewModel(courseCenter)
        // The new interaction's id comes back in result and is passed as interaction_id to the
        // draw and finish calls.
        vm.createInteraction(teacher + mapOf("data_id" to 1, "type" to 2))
        val id = vm.createInteractionData.await().success!!.result
        vm.getRandomOneStudent(teacher + ("interaction_id" to id))
        // Only the drawn student's menuStatus is checked, not which student it is.
        assertEquals(1, vm.randomStudentData.await().success!!.menuStatus)
        vm.finishedInteraction(teacher + ("interaction_id" to id))
        // Finishing only has to succeed; its content is not checked.
        assertNotNull(vm.finishedInteractionData.await().success)
    }
}
