/*
 * Wraps the teacher course-center service with one suspend method per endpoint. Every method but
 * one forwards its parameter map unchanged and returns the service result;
 * courseCenterAddOrEditCourseInfo instead picks between two endpoints from an integer flag. No
 * state is kept between calls, so multi-step flows such as the two-step activation are sequenced
 * by callers.
 */
package com.drarero.network.repository.teacher

import com.drarero.network.api.CxglTeacherCourseCenterApiService
import javax.inject.Inject

/**
 * Dagger supplies the singleton service from TeacherApiServiceModel; errors from it are not caught
 * here and reach the calling coroutine.
 */
class CxglTeacherCourseCenterApiRepository @Inject constructor(
    private val cxglTeacherCourseCenterApiService: CxglTeacherCourseCenterApiService
) {

    /**
     * Step 1 and step 2 are independent calls: nothing here checks that step 1 ran or succeeded,
     * or carries its result forward, so whatever step 2 needs must be put into its map by the
     * caller.
     */
    suspend fun activeDigitalBookByCdKeyStep1(map: Map<String, Any?>) =
        cxglTeacherCourseCenterApiService.activeDigitalBookByCdKeyStep1(map)

    suspend fun activeDigitalBookByCdKeyStep2(map: Map<String, Any?>) =
        cxglTeacherCourseCenterApiService.activeDigitalBookByCdKeyStep2(map)

    suspend fun addDigitalBook2Course(map: Map<String, Any?>) =
        cxglTeacherCourseCenterApiService.addDigitalBook2Course(map)

    suspend fun changeStudentsSignStatus(map: Map<String, Any?>) =
        cxglTeacherCourseCenterApiService.changeStudentsSignStatus(map)

    suspend fun choseStudentAnswerByInteraction(map: Map<String, Any?>) =
        cxglTeacherCourseCenterApiService.choseStudentAnswerByInteraction(map)

    /**
     * Chooses the endpoint from submitModel: 1 routes to courseCenterAddCourseInfo and every other
     * value, such as 0, 2 or -1, routes to courseCenterEditCourseInfo. For example submitModel = 2
     * sends the same map to the edit endpoint. The map itself is forwarded unchanged either way.
     */
    suspend fun courseCenterAddOrEditCourseInfo(submitModel: Int, map: Map<String, Any?>) =
        if (submitModel == 1) {
            cxglTeacherCourseCenterApiService.courseCenterAddCourseInfo(map)
        } else {
            // Any value other than 1 lands here, so an unexpected flag edits instead of failing.
            cxglTeacherCourseCenterApiService.courseCenterEditCourseInfo(map)
        }

    suspend fun courseInteractionEvaluateStudent(map: Map<String, Any?>) =
        cxglTeacherCourseCenterApiService.courseInteractionEvaluateStudent(map)

    suspend fun createClass(map: Map<String, Any?>) =
        cxglTeacherCourseCenterApiService.createClass(map)

    /**
     * Creating, finishing and deleting interactions go to three separate endpoints; this class
     * keeps no record between them, so callers carry anything the later calls need.
     */
    suspend fun createInteraction(map: Map<String, Any?>) =
        cxglTeacherCourseCenterApiService.createInteraction(map)

    suspend fun delCourse4CourseDetails(map: Map<String, Any?>) =
        cxglTeacherCourseCenterApiService.delCourse4CourseDetails(map)

    suspend fun delDigitalBook4CourseDetails(map: Map<String, Any?>) =
        cxglTeacherCourseCenterApiService.delDigitalBook4CourseDetails(map)

    suspend fun delInteraction(map: Map<String, Any?>) =
        cxglTeacherCourseCenterApiService.delInteraction(map)

    suspend fun delStudentForClass(map: Map<String, Any?>) =
        cxglTeacherCourseCenterApiService.delStudentForClass(map)

    suspend fun distributeDigitalBook2Class(map: Map<String, Any?>) =
        cxglTeacherCourseCenterApiService.distributeDigitalBook2Class(map)

    suspend fun editSignInteractionTitle(map: Map<String, Any?>) =
        cxglTeacherCourseCenterApiService.editSignInteractionTitle(map)

    suspend fun finishedInteraction(map: Map<String, Any?>) =
        cxglTeacherCourseCenterApiService.finishedInteraction(map)

    suspend fun getAllDigitalBookList(map: Map<String, Any?>) =
        cxglTeacherCourseCenterApiService.getAllDigitalBookList(map)

    /**
     * Shares its name with TeacherAppApiRepository.getClassList, but that one calls cxApiService
     * while this one calls the course-center service, so which repository is injected decides
     * which endpoint is hit.
     */
    suspend fun getClassList(map: Map<String, Any?>) =
        cxglTeacherCourseCenterApiService.getClassList(map)

    suspend fun getCourseCenterClassDetailInfo(map: Map<String, Any?>) =
        cxglTeacherCourseCenterApiService.getCourseCenterClassDetailInfo(map)

    suspend fun getCourseCenterCourseList(map: Map<String, Any?>) =
        cxglTeacherCourseCenterApiService.getCourseCenterCourseList(map)

    suspend fun getCourseCenterDigitalBookInfo(map: Map<String, Any?>) =
        cxglTeacherCourseCenterApiService.getCourseCenterDigitalBookInfo(map)

    suspend fun getCourseDetailsInfo(map: Map<String, Any?>) =
        cxglTeacherCourseCenterApiService.getCourseDetailsInfo(map)

    suspend fun getDigitalBookChapterList(map: Map<String, Any?>) =
        cxglTeacherCourseCenterApiService.getDigitalBookChapterList(map)

    suspend fun getDigitalBookList(map: Map<String, Any?>) =
        cxglTeacherCourseCenterApiService.getDigitalBookList(map)

    suspend fun getEditTaskBaseInfo(map: Map<String, Any?>) =
        cxglTeacherCourseCenterApiService.getEditTaskBaseInfo(map)

    suspend fun getLearnProgressByChapter(map: Map<String, Any?>) =
        cxglTeacherCourseCenterApiService.getLearnProgressByChapter(map)

    suspend fun getLearnProgressByStudentList(map: Map<String, Any?>) =
        cxglTeacherCourseCenterApiService.getLearnProgressByStudentList(map)

    suspend fun getPaperList(map: Map<String, Any?>) =
        cxglTeacherCourseCenterApiService.getPaperList(map)

    suspend fun getRandomInteractionDetails(map: Map<String, Any?>) =
        cxglTeacherCourseCenterApiService.getRandomInteractionDetails(map)

    suspend fun getRandomOneStudent(map: Map<String, Any?>) =
        cxglTeacherCourseCenterApiService.getRandomOneStudent(map)

    /**
     * Status1 and Status2 lists are two distinct service methods, so choosing between them is done
     * by calling one or the other.
     */
    suspend fun getRushInteractionStatus1List(map: Map<String, Any?>) =
        cxglTeacherCourseCenterApiService.getRushInteractionStatus1List(map)

    suspend fun getRushInteractionStatus2List(map: Map<String, Any?>) =
        cxglTeacherCourseCenterApiService.getRushInteractionStatus2List(map)

    suspend fun getSchoolMajorList(map: Map<String, Any?>) =
        cxglTeacherCourseCenterApiService.getSchoolMajorList(map)

    suspend fun getSignInteractionDetail(map: Map<String, Any?>) =
        cxglTeacherCourseCenterApiService.getSignInteractionDetail(map)

    suspend fun getSystemClassList(map: Map<String, Any?>) =
        cxglTeacherCourseCenterApiService.getSystemClassList(map)

    suspend fun getSystemCourseClassList(map: Map<String, Any?>) =
        cxglTeacherCourseCenterApiService.getSystemCourseClassList(map)

    suspend fun getSystemCourseList(map: Map<String, Any?>) =
        cxglTeacherCourseCenterApiService.getSystemCourseList(map)

    suspend fun getTaskBaseInfo(map: Map<String, Any?>) =
        cxglTeacherCourseCenterApiService.getTaskBaseInfo(map)

    suspend fun getTeacherDigitalShelfList(map: Map<String, Any?>) =
        cxglTeacherCourseCenterApiService.getTeacherDigitalShelfList(map)

    suspend fun getTeacherTaskList(map: Map<String, Any?>) =
        cxglTeacherCourseCenterApiService.getTeacherTaskList(map)

    /**
     * Returns the service result as is with no caching, so each call queries the service again.
     */
    suspend fun hasUnderwayInteraction(map: Map<String, Any?>) =
        cxglTeacherCourseCenterApiService.hasUnderwayInteraction(map)

    suspend fun loadCourseDiscussList(map: Map<String, Any?>) =
        cxglTeacherCourseCenterApiService.loadCourseDiscussList(map)

    suspend fun loadCourseInteractionList(map: Map<String, Any?>) =
        cxglTeacherCourseCenterApiService.loadCourseInteractionList(map)

    suspend fun operateDigital4BookShelf(map: Map<String, Any?>) =
        cxglTeacherCourseCenterApiService.operateDigital4BookShelf(map)

    /**
     * Unlike courseCenterAddOrEditCourseInfo, no branch happens here: saving and editing both go
     * to one endpoint with the map unchanged.
     */
    suspend fun saveOrEditTask(map: Map<String, Any?>) =
        cxglTeacherCourseCenterApiService.saveOrEditTask(map)

    suspend fun submitTeacherEvaluationStudentTask(map: Map<String, Any?>) =
        cxglTeacherCourseCenterApiService.submitTeacherEvaluationStudentTask(map)

    /**
     * Sync calls are sent as given; calling one twice sends two requests, since nothing here
     * tracks what was already synced.
     */
    suspend fun syncSelectedClass(map: Map<String, Any?>) =
        cxglTeacherCourseCenterApiService.syncSelectedClass(map)

    suspend fun syncSelectedCourse4System(map: Map<String, Any?>) =
        cxglTeacherCourseCenterApiService.syncSelectedCourse4System(map)
}
