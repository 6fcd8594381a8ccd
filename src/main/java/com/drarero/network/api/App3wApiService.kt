/*
 * Declares the teacher course and book-selection endpoints as Retrofit suspend calls. Each method
 * posts a form built from the caller's map and returns the decoded CxResponseBean envelope with
 * its typed payload. @JvmSuppressWildcards keeps a Java wildcard out of the map's value type,
 * which Retrofit would reject. A null value in a FieldMap makes Retrofit throw when it builds the
 * request, so callers must leave such keys out. HTTP and network failures are thrown from the
 * suspend call instead of being returned.
 */
package com.drarero.network.api

import com.drarero.model.AddCustomBookResultBean
import com.drarero.model.BookSelectBookParentBean
import com.drarero.model.BookSelectCompleteBookBean
import com.drarero.model.BookSelectCourseOrderInfoBean
import com.drarero.model.ClaimCourseParentBean
import com.drarero.model.ClaimCourseResultBean
import com.drarero.model.CxResponseBean
import com.drarero.model.InterfaceDataResultOnlyIntBean
import com.drarero.model.PhpInterfaceTempEntity
import com.drarero.model.PrimitiveClassParentBean
import com.drarero.model.SchoolFacultyItemBean
import com.drarero.model.SchoolFacultyRoomItemBean
import com.drarero.model.SelectCurrentBookResultBean
import com.drarero.model.SelectTeacherSystemCourseBaseBean
import com.drarero.model.TeacherSelectBookIndexBean
import com.drarero.model.TempSchoolList
import com.drarero.model.TextBookSelectClassItemBean
import com.drarero.model.TextBookSelectCourseClassStudentItemBean
import com.drarero.model.UserSchoolAddBookSettingBean
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Paths have no leading slash, so Retrofit resolves them against the path of the base URL the
 * service was created with.
 */
interface App3wApiService {

    /**
     * Adds a class; its payload reuses AddCustomBookResultBean, the same model addCustomBook
     * decodes.
     */
    @FormUrlEncoded
    @POST("teacher/v1.course/addClass")
    suspend fun addClass2BookSelectCourse(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<AddCustomBookResultBean>

    /**
     * The payload is declared nullable, so callers must handle a reply with no result.
     */
    @FormUrlEncoded
    @POST("teacher/v1.course/book_add")
    suspend fun addCustomBook(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<AddCustomBookResultBean?>

    /**
     * Posts to applyReelection; the payload is untyped and may be null.
     */
    @FormUrlEncoded
    @POST("teacher/v1.course/applyReelection")
    suspend fun applyReSelectBook(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<Any?>

    /**
     * Posts to book_evaluate, spelled with an underscore; the payload is untyped.
     */
    @FormUrlEncoded
    @POST("teacher/v1.course/book_evaluate")
    suspend fun bookSelectSuccessEvaluate(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<Any>

    /**
     * The reply is decoded into BookSelectCompleteBookBean.
     */
    @FormUrlEncoded
    @POST("teacher/v1.course/checkNeedCompleteBook")
    suspend fun checkNeedCompleteBook(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<BookSelectCompleteBookBean>

    /**
     * The payload is untyped and may be null.
     */
    @FormUrlEncoded
    @POST("teacher/v1.course/checkTeacherSgsMsg")
    suspend fun checkTeacherSgsMsg(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<Any?>

    /**
     * Posts to declareCourse; ClaimCourseResultBean holds the reply.
     */
    @FormUrlEncoded
    @POST("teacher/v1.course/declareCourse")
    suspend fun claimSelectCourse(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<ClaimCourseResultBean>

    /**
     * Posts to deleteClass, the opposite by name of addClass2BookSelectCourse.
     */
    @FormUrlEncoded
    @POST("teacher/v1.course/deleteClass")
    suspend fun delClassOnBookSelectCourse(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<Any>

    /**
     * Posts to deleteCourse; the payload is untyped and may be null.
     */
    @FormUrlEncoded
    @POST("teacher/v1.course/deleteCourse")
    suspend fun delSelectBookCourse(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<Any?>

    /**
     * Students come wrapped in PhpInterfaceTempEntity, each with a mutable Int selectedStatus.
     */
    @FormUrlEncoded
    @POST("teacher/v1.course/getClassStudentList")
    suspend fun getBookSelectCourseClassAllStudentData(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<PhpInterfaceTempEntity<TextBookSelectCourseClassStudentItemBean>>

    /**
     * Classes come wrapped in PhpInterfaceTempEntity, the same shape getSearchClassList returns.
     */
    @FormUrlEncoded
    @POST("teacher/v1.course/getClassListOfCourseBook")
    suspend fun getBookSelectCourseClassData(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<PhpInterfaceTempEntity<TextBookSelectClassItemBean>>

    /**
     * Posts to get_course_selected_info, whose path is spelled in snake case.
     */
    @FormUrlEncoded
    @POST("teacher/v1.course/get_course_selected_info")
    suspend fun getBookSelectCourseOrderInfo(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<BookSelectCourseOrderInfoBean>

    /**
     * Posts to getInitCourseClassList; PrimitiveClassParentBean pairs the class list with
     * setSchoolBookStatus.
     */
    @FormUrlEncoded
    @POST("teacher/v1.course/getInitCourseClassList")
    suspend fun getCoursePrimitiveClassData(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<PrimitiveClassParentBean>

    /**
     * Rooms come back as a plain List, not paged.
     */
    @FormUrlEncoded
    @POST("teacher/v1.course/getRoomList")
    suspend fun getFacultyRoomList(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<List<SchoolFacultyRoomItemBean>>

    /**
     * The payload may be null; each RequiredField entry is an Int flag for one book attribute.
     */
    @FormUrlEncoded
    @POST("teacher/v1.course/getSchoolAddBookSetting")
    suspend fun getSchoolAddBookSetting(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<UserSchoolAddBookSettingBean?>

    /**
     * Lives under teacherapp/v1.login rather than teacher/v1.course; TempSchoolList gives
     * pageCount and a nullable records list.
     */
    @FormUrlEncoded
    @POST("teacherapp/v1.login/getSchoolList")
    suspend fun getSchoolList(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<TempSchoolList>

    /**
     * The reply is decoded into InterfaceDataResultOnlyIntBean.
     */
    @FormUrlEncoded
    @POST("teacher/v1.course/getSchoolOnlyStudentUseBook")
    suspend fun getSchoolOnlyStudentUseBook(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<InterfaceDataResultOnlyIntBean>

    /**
     * Returns the same payload shape as getBookSelectCourseClassData.
     */
    @FormUrlEncoded
    @POST("teacher/v1.course/getSearchClassList")
    suspend fun getSearchClassList(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<PhpInterfaceTempEntity<TextBookSelectClassItemBean>>

    /**
     * Posts to getClassifyBookList; decodes the same BookSelectBookParentBean as the search call
     * below.
     */
    @FormUrlEncoded
    @POST("teacher/v1.course/getClassifyBookList")
    suspend fun getSelectBookData(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<BookSelectBookParentBean>

    /**
     * Lives under teacherapp/v1.book and shares its payload model with getSelectBookData.
     */
    @FormUrlEncoded
    @POST("teacherapp/v1.book/searchBook")
    suspend fun getSelectBookSearchData(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<BookSelectBookParentBean>

    /**
     * Posts to getOpenFacultyList; the faculties come as a plain List of SchoolFacultyItemBean.
     */
    @FormUrlEncoded
    @POST("teacher/v1.course/getOpenFacultyList")
    suspend fun getTeacherFacultyList(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<List<SchoolFacultyItemBean>>

    /**
     * Posts to getSearchCourseList; the reply is decoded into ClaimCourseParentBean.
     */
    @FormUrlEncoded
    @POST("teacher/v1.course/getSearchCourseList")
    suspend fun getTeacherSchoolCourseData(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<ClaimCourseParentBean>

    /**
     * Lives under teacherapp/v1.home/checkTeacherSwitch; the reply is decoded into
     * InterfaceDataResultOnlyIntBean.
     */
    @FormUrlEncoded
    @POST("teacherapp/v1.home/checkTeacherSwitch")
    suspend fun getTeacherSchoolSelectSwitch(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<InterfaceDataResultOnlyIntBean>

    /**
     * Posts to getMyAppointCourse; the TeacherSelectBookIndexBean payload may be null.
     */
    @FormUrlEncoded
    @POST("teacher/v1.course/getMyAppointCourse")
    suspend fun getTeacherSelectBookList(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<TeacherSelectBookIndexBean?>

    /**
     * The reply is decoded into the list wrapper SelectTeacherSystemCourseBaseBean.
     */
    @FormUrlEncoded
    @POST("teacher/v1.course/getTeacherSystemCourseData")
    suspend fun getTeacherSystemCourseData(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<SelectTeacherSystemCourseBaseBean>

    /**
     * Posts to editClassStudent; the payload is untyped.
     */
    @FormUrlEncoded
    @POST("teacher/v1.course/editClassStudent")
    suspend fun saveBookSelectCourseSelectStatusData(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<Any>

    /**
     * Posts to app_course_class_num_edit, spelled in snake case; the payload is untyped.
     */
    @FormUrlEncoded
    @POST("teacher/v1.course/app_course_class_num_edit")
    suspend fun saveSelectCourseClassStudentNum(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<Any>

    /**
     * Posts to selectBook; the reply carries course_book_id as a String along with an error code.
     */
    @FormUrlEncoded
    @POST("teacher/v1.course/selectBook")
    suspend fun selectCurrentBook(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<SelectCurrentBookResultBean>

    /**
     * Posts to noNeedBook; the payload is untyped and may be null.
     */
    @FormUrlEncoded
    @POST("teacher/v1.course/noNeedBook")
    suspend fun setCurrentCourseNotBuy(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<Any?>

    /**
     * Posts to editSchoolBookSum; the payload is untyped.
     */
    @FormUrlEncoded
    @POST("teacher/v1.course/editSchoolBookSum")
    suspend fun submitBookSelectCourseOrderByStudentCount(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<Any>
}
