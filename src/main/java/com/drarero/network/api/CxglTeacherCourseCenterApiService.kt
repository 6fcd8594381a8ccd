/*
 * Declares the teacher course-centre endpoints under app/v5.Digital as one Retrofit interface. It
 * covers courses and classes, digital books on the shelf and in courses, tasks and their marking,
 * study progress, and live classroom interactions. Every method posts the caller's map as form
 * fields and suspends for a CxResponseBean. Lists come in three wrappers (PagingBean,
 * PhpInterfaceTempEntity and TempList) plus one bare List, so each caller must unwrap by the
 * declared type. Several paths serve more than one method, and then only the map content tells the
 * requests apart.
 */
package com.drarero.network.api

import com.drarero.model.ActivateDigitalBookStep1Bean
import com.drarero.model.ActivateDigitalBookStep2Bean
import com.drarero.model.AddTaskCoreItemBean
import com.drarero.model.ClassItemBean
import com.drarero.model.CourseDiscussListItemBean
import com.drarero.model.CourseInteractionListItemBean
import com.drarero.model.CourseRandomStudentItemBean
import com.drarero.model.CourseSignDetailBean
import com.drarero.model.CxResponseBean
import com.drarero.model.DigitalBookLinkChapterItemBean
import com.drarero.model.InterfaceDataResultOnlyIntBean
import com.drarero.model.PagingBean
import com.drarero.model.PhpInterfaceTempEntity
import com.drarero.model.RandomInteractionDetailsBean
import com.drarero.model.RushAnswerStatus1ItemBean
import com.drarero.model.SchoolFacultyItemBean
import com.drarero.model.SystemCourseItemBean
import com.drarero.model.TempList
import com.fenvonix.student.data.bean.ClassDetailBean
import com.fenvonix.student.data.bean.CourseCenterIndexBean
import com.fenvonix.student.data.bean.CourseDetailBean
import com.fenvonix.student.data.bean.DigitalBookBaseInfoBean
import com.fenvonix.student.data.bean.DigitalBookItemBean
import com.fenvonix.student.data.bean.LearnProgressByChapterItemBean
import com.fenvonix.student.data.bean.LearnProgressByStudentListItemBean
import com.fenvonix.student.data.bean.TaskBaseInfoBean
import com.fenvonix.student.data.bean.TaskDetailsBean
import com.fenvonix.teacher.data.bean.BookShelfItemBean
import com.fenvonix.teacher.data.bean.EditTaskInfoBean
import com.fenvonix.teacher.data.bean.SystemCourseClassBean
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface CxglTeacherCourseCenterApiService {

    /**
     * Both activation steps post to activeBookByCdKey, and the requests differ only in what the
     * caller puts in the map. This method decodes the reply as ActivateDigitalBookStep1Bean and
     * the next one as ActivateDigitalBookStep2Bean, so each caller must use the method that
     * matches the stage it sends.
     */
    @FormUrlEncoded
    @POST("app/v5.Digital/activeBookByCdKey")
    suspend fun activeDigitalBookByCdKeyStep1(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<ActivateDigitalBookStep1Bean>

    @FormUrlEncoded
    @POST("app/v5.Digital/activeBookByCdKey")
    suspend fun activeDigitalBookByCdKeyStep2(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<ActivateDigitalBookStep2Bean>

    /**
     * Pairs with delDigitalBook4CourseDetails on removeToCourse; both answer CxResponseBean<Any>,
     * so the wrapper alone carries the outcome.
     */
    @FormUrlEncoded
    @POST("app/v5.Digital/joinToCourse")
    suspend fun addDigitalBook2Course(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<Any>

    /**
     * changeStudentsSignStatus, editSignInteractionTitle and getSignInteractionDetail work on the
     * sign-in interaction; only getSignInteractionDetail returns a typed payload,
     * CourseSignDetailBean.
     */
    @FormUrlEncoded
    @POST("app/v5.Digital/updateStudentSignStatus")
    suspend fun changeStudentsSignStatus(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<Any>

    @FormUrlEncoded
    @POST("app/v5.Digital/choseStudentAnswer")
    suspend fun choseStudentAnswerByInteraction(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<Any>

    @FormUrlEncoded
    @POST("app/v5.Digital/addCourse")
    suspend fun courseCenterAddCourseInfo(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<Any>

    @FormUrlEncoded
    @POST("app/v5.Digital/editCourse")
    suspend fun courseCenterEditCourseInfo(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<Any>

    /**
     * The ia_ paths cover evaluating, listing answering students, picking a random student and
     * listing raised hands. createInteraction, finishedInteraction, delInteraction and
     * hasUnderwayInteraction manage the interaction itself.
     */
    @FormUrlEncoded
    @POST("app/v5.Digital/ia_evaluateStudent")
    suspend fun courseInteractionEvaluateStudent(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<Any>

    @FormUrlEncoded
    @POST("app/v5.Digital/addClass")
    suspend fun createClass(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<Any>

    /**
     * Returns the single-int result bean, unlike the other creation calls here such as addCourse
     * and addClass, which answer CxResponseBean<Any>.
     */
    @FormUrlEncoded
    @POST("app/v5.Digital/interaction")
    suspend fun createInteraction(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<InterfaceDataResultOnlyIntBean>

    @FormUrlEncoded
    @POST("app/v5.Digital/delCourse")
    suspend fun delCourse4CourseDetails(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<Any>

    @FormUrlEncoded
    @POST("app/v5.Digital/removeToCourse")
    suspend fun delDigitalBook4CourseDetails(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<Any>

    @FormUrlEncoded
    @POST("app/v5.Digital/delInteraction")
    suspend fun delInteraction(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<Any>

    @FormUrlEncoded
    @POST("app/v5.Digital/delStudent")
    suspend fun delStudentForClass(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<Any>

    @FormUrlEncoded
    @POST("app/v5.Digital/distributeBook")
    suspend fun distributeDigitalBook2Class(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<Any>

    @FormUrlEncoded
    @POST("app/v5.Digital/editSignInteractionTitle")
    suspend fun editSignInteractionTitle(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<Any>

    @FormUrlEncoded
    @POST("app/v5.Digital/endInteraction")
    suspend fun finishedInteraction(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<Any>

    @FormUrlEncoded
    @POST("app/v5.Digital/allDigitalList")
    suspend fun getAllDigitalBookList(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<PagingBean<DigitalBookItemBean>>

    /**
     * classList wraps ClassItemBean in PhpInterfaceTempEntity, while getSystemClassList wraps the
     * same item in PagingBean, so the two class lists cannot be paged the same way.
     */
    @FormUrlEncoded
    @POST("app/v5.Digital/classList")
    suspend fun getClassList(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<PhpInterfaceTempEntity<ClassItemBean>>

    @FormUrlEncoded
    @POST("app/v5.Digital/classDetails")
    suspend fun getCourseCenterClassDetailInfo(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<ClassDetailBean>

    @FormUrlEncoded
    @POST("app/v5.Digital/courseList")
    suspend fun getCourseCenterCourseList(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<CourseCenterIndexBean>

    @FormUrlEncoded
    @POST("app/v5.Digital/getCourseBookInfo")
    suspend fun getCourseCenterDigitalBookInfo(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<DigitalBookBaseInfoBean>

    @FormUrlEncoded
    @POST("app/v5.Digital/courseDetails")
    suspend fun getCourseDetailsInfo(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<CourseDetailBean>

    @FormUrlEncoded
    @POST("app/v5.Digital/chapterList")
    suspend fun getDigitalBookChapterList(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<PhpInterfaceTempEntity<DigitalBookLinkChapterItemBean>>

    /**
     * getDigitalBookList and getTeacherDigitalShelfList both page BookShelfItemBean from different
     * paths, while getAllDigitalBookList pages DigitalBookItemBean.
     */
    @FormUrlEncoded
    @POST("app/v5.Digital/getDigiTalBooks")
    suspend fun getDigitalBookList(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<PagingBean<BookShelfItemBean>>

    /**
     * taskDetails answers with EditTaskInfoBean, whereas getTaskBaseInfo reads taskDetailsForApp
     * into TaskDetailsBean; despite the shared prefix these are separate paths with separate reply
     * types.
     */
    @FormUrlEncoded
    @POST("app/v5.Digital/taskDetails")
    suspend fun getEditTaskBaseInfo(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<EditTaskInfoBean>

    /**
     * This method and getLearnProgressByStudentList both target the rateOfStudy action but decode
     * different item types, so the map must ask for the shape that matches the method called.
     */
    @FormUrlEncoded
    @POST("app/v5.Digital/rateOfStudy ")
    suspend fun getLearnProgressByChapter(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<PagingBean<LearnProgressByChapterItemBean>>

    @FormUrlEncoded
    @POST("app/v5.Digital/rateOfStudy")
    suspend fun getLearnProgressByStudentList(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<PagingBean<LearnProgressByStudentListItemBean>>

    @FormUrlEncoded
    @POST("app/v5.Digital/paperList")
    suspend fun getPaperList(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<PagingBean<AddTaskCoreItemBean>>

    /**
     * Shares the ia_answerStudentList path and the RandomInteractionDetailsBean reply with
     * getRushInteractionStatus2List, so the two methods send the same request and only the map the
     * caller builds tells them apart.
     */
    @FormUrlEncoded
    @POST("app/v5.Digital/ia_answerStudentList")
    suspend fun getRandomInteractionDetails(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<RandomInteractionDetailsBean>

    @FormUrlEncoded
    @POST("app/v5.Digital/ia_choseStudentRandom")
    suspend fun getRandomOneStudent(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<CourseRandomStudentItemBean>

    /**
     * The only call here whose payload is a bare List with no paging wrapper, so the whole result
     * comes back in one reply.
     */
    @FormUrlEncoded
    @POST("app/v5.Digital/ia_handUpStudentList")
    suspend fun getRushInteractionStatus1List(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<List<RushAnswerStatus1ItemBean>>

    @FormUrlEncoded
    @POST("app/v5.Digital/ia_answerStudentList")
    suspend fun getRushInteractionStatus2List(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<RandomInteractionDetailsBean>

    /**
     * Wraps faculties in TempList, a wrapper different from the PagingBean and
     * PhpInterfaceTempEntity used elsewhere in this interface.
     */
    @FormUrlEncoded
    @POST("app/v5.Digital/getFacultyList")
    suspend fun getSchoolMajorList(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<TempList<SchoolFacultyItemBean>>

    @FormUrlEncoded
    @POST("app/v5.Digital/signList")
    suspend fun getSignInteractionDetail(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<CourseSignDetailBean>

    @FormUrlEncoded
    @POST("app/v5.Digital/getSchoolClass")
    suspend fun getSystemClassList(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<PagingBean<ClassItemBean>>

    /**
     * getClassByCourse returns a single SystemCourseClassBean, not a page, unlike the neighbouring
     * getSchoolClass and getSchoolCourse lists.
     */
    @FormUrlEncoded
    @POST("app/v5.Digital/getClassByCourse")
    suspend fun getSystemCourseClassList(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<SystemCourseClassBean>

    @FormUrlEncoded
    @POST("app/v5.Digital/getSchoolCourse")
    suspend fun getSystemCourseList(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<PagingBean<SystemCourseItemBean>>

    @FormUrlEncoded
    @POST("app/v5.Digital/taskDetailsForApp")
    suspend fun getTaskBaseInfo(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<TaskDetailsBean>

    @FormUrlEncoded
    @POST("app/v5.Digital/bookShelfList")
    suspend fun getTeacherDigitalShelfList(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<PagingBean<BookShelfItemBean>>

    @FormUrlEncoded
    @POST("app/v5.Digital/taskList")
    suspend fun getTeacherTaskList(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<PagingBean<TaskBaseInfoBean>>

    @FormUrlEncoded
    @POST("app/v5.Digital/ia_inProgress")
    suspend fun hasUnderwayInteraction(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<InterfaceDataResultOnlyIntBean>

    @FormUrlEncoded
    @POST("app/v5.Digital/getDiscussList")
    suspend fun loadCourseDiscussList(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<PagingBean<CourseDiscussListItemBean>>

    @FormUrlEncoded
    @POST("app/v5.Digital/iaList")
    suspend fun loadCourseInteractionList(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<PagingBean<CourseInteractionListItemBean>>

    /**
     * A single opeBookShelf path serves the shelf operation and answers with the single-int result
     * bean; the map is the only input that varies between operations.
     */
    @FormUrlEncoded
    @POST("app/v5.Digital/opeBookShelf")
    suspend fun operateDigital4BookShelf(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<InterfaceDataResultOnlyIntBean>

    /**
     * This method and submitTeacherEvaluationStudentTask declare CxResponseBean<Any?> rather than
     * the Any payloads used elsewhere, so code that reads their payload must allow null.
     */
    @FormUrlEncoded
    @POST("app/v5.Digital/courseTask")
    suspend fun saveOrEditTask(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<Any?>

    @FormUrlEncoded
    @POST("app/v5.Digital/paperCorrect")
    suspend fun submitTeacherEvaluationStudentTask(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<Any?>

    /**
     * Both sync paths return CxResponseBean<Any>, so only the wrapper reports whether syncing the
     * selected school classes or courses went through.
     */
    @FormUrlEncoded
    @POST("app/v5.Digital/syncSchoolClass")
    suspend fun syncSelectedClass(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<Any>

    @FormUrlEncoded
    @POST("app/v5.Digital/syncSchoolCourse")
    suspend fun syncSelectedCourse4System(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<Any>
}
