/*
 * Gives the teacher course-center screens one entry point for their network work: activating and
 * distributing digital books, loading chapters, learning progress, classes, majors, assignments,
 * batches and the teacher team, and submitting course, class and team changes. Each public method
 * passes one repository call to the inherited doNet together with its own MutableLiveData, so
 * screens observe each operation separately. The class keeps no state beyond these LiveData
 * fields. No method chains into another, so any required order, such as the two activation steps,
 * is left to the caller.
 */
package com.fenvonix.teacher.ui.coursecenter.course

import androidx.lifecycle.MutableLiveData

import com.fenvonix.teacher.config.AppSettings
import com.drarero.base.BaseViewModel
import com.drarero.model.ActivateDigitalBookStep1Bean
import com.drarero.model.ActivateDigitalBookStep2Bean
import com.drarero.model.ClassItemBean
import com.fenvonix.student.data.bean.CourseDetailBean
import com.drarero.model.CourseDigitalAssignmentItemBean
import com.drarero.model.CourseTeacherTeamItemBean
import com.drarero.model.DefaultBatchInfoBean
import com.fenvonix.student.data.bean.DigitalBookBaseInfoBean
import com.fenvonix.student.data.bean.DigitalBookItemBean
import com.drarero.model.DigitalBookLinkChapterItemBean
import com.drarero.model.DigitalBookPlatformTokenBean
import com.fenvonix.student.data.bean.LearnProgressByChapterItemBean
import com.fenvonix.student.data.bean.LearnProgressByStudentListItemBean
import com.drarero.model.PagingBean
import com.drarero.model.PhpInterfaceTempEntity
import com.drarero.model.ResultModel
import com.drarero.model.SchoolFacultyItemBean
import com.fenvonix.teacher.data.bean.SystemCourseClassBean
import com.drarero.model.TempList
import com.drarero.network.repository.teacher.CxglTeacherCourseCenterApiRepository
import com.drarero.network.repository.teacher.TeacherAppApiRepository

import javax.inject.Inject

/**
 * Both repositories arrive by constructor injection. teacherAppApiRepository serves the platform
 * token, assignment results, batch list and teacher-team calls, and courseCenterApiRepository
 * serves every other call.
 */
class CourseCenterHelperViewModel @Inject constructor(
    private val teacherAppApiRepository: TeacherAppApiRepository,
    private val courseCenterApiRepository: CxglTeacherCourseCenterApiRepository
) : BaseViewModel() {

    /**
     * Each activation step has its own LiveData, so an observer can tell which step produced a
     * given ResultModel.
     */
    val activateDigitalBookStep1Data = MutableLiveData<ResultModel<ActivateDigitalBookStep1Bean>>()
    val activateDigitalBookStep2Data = MutableLiveData<ResultModel<ActivateDigitalBookStep2Bean>>()
    val tokenData = MutableLiveData<ResultModel<DigitalBookPlatformTokenBean>>()
    /**
     * Fields typed ResultModel<Any> hold calls whose reply body this class never types:
     * distribution, course submission, class creation, teacher removal and adding a book to a
     * course.
     */
    val distributeClass = MutableLiveData<ResultModel<Any>>()
    /**
     * The payload wrappers differ by endpoint (PhpInterfaceTempEntity, PagingBean, TempList, plain
     * List), so each field's type must match what its repository method returns.
     */
    val digitalBookChapterList =
        MutableLiveData<ResultModel<PhpInterfaceTempEntity<DigitalBookLinkChapterItemBean>>>()
    val learnProgressByStudentList =
        MutableLiveData<ResultModel<PagingBean<LearnProgressByStudentListItemBean>>>()
    val learnProgressByChapter =
        MutableLiveData<ResultModel<PagingBean<LearnProgressByChapterItemBean>>>()
    val digitalBookBaseInfo =
        MutableLiveData<ResultModel<DigitalBookBaseInfoBean>>()
    val courseDetailsInfo = MutableLiveData<ResultModel<CourseDetailBean>>()
    val classList = MutableLiveData<ResultModel<PhpInterfaceTempEntity<ClassItemBean>>>()
    val majorList = MutableLiveData<ResultModel<TempList<SchoolFacultyItemBean>>>()
    val systemCourseClass = MutableLiveData<ResultModel<SystemCourseClassBean>>()
    val submitCourseInfo = MutableLiveData<ResultModel<Any>>()
    val createClass = MutableLiveData<ResultModel<Any>>()
    val assignmentListData =
        MutableLiveData<ResultModel<PagingBean<CourseDigitalAssignmentItemBean>>>()
    val batchInfo = MutableLiveData<ResultModel<PhpInterfaceTempEntity<DefaultBatchInfoBean>>>()
    val courseTeacherTeamList =
        MutableLiveData<ResultModel<List<CourseTeacherTeamItemBean>>>()
    val delTeacher4TeacherTeam = MutableLiveData<ResultModel<Any>>()

    /**
     * The caller builds the request map, and it is forwarded as given.
     */
    fun activateDigitalBookStep1(map: Map<String, Any>) {
        doNet(activateDigitalBookStep1Data) {
            courseCenterApiRepository.activeDigitalBookByCdKeyStep1(map)
        }
    }

    fun activateDigitalBookStep2(map: Map<String, Any>) {
        doNet(activateDigitalBookStep2Data) {
            courseCenterApiRepository.activeDigitalBookByCdKeyStep2(map)
        }
    }

    fun getDigitalBookPlatformToken(map: Map<String, Any>) {
        doNet(tokenData) {
            teacherAppApiRepository.getDigitalBookPlatformToken(map)
        }
    }

    fun distributeDigitalBook2Class(map: Map<String, Any>) {
        doNet(distributeClass) {
            courseCenterApiRepository.distributeDigitalBook2Class(map)
        }
    }

    fun loadDigitalBookChapterList(map: Map<String, Any>) {
        doNet(digitalBookChapterList) {
            courseCenterApiRepository.getDigitalBookChapterList(map)
        }
    }

    fun loadLearnProgressByStudentList(map: Map<String, Any>) {
        doNet(learnProgressByStudentList) {
            courseCenterApiRepository.getLearnProgressByStudentList(map)
        }
    }

    fun loadLearnProgressByChapter(map: Map<String, Any>) {
        doNet(learnProgressByChapter) {
            courseCenterApiRepository.getLearnProgressByChapter(map)
        }
    }

    fun loadDigitalBookBaseInfo(map: Map<String, Any>) {
        doNet(digitalBookBaseInfo) {
            courseCenterApiRepository.getCourseCenterDigitalBookInfo(map)
        }
    }

    fun loadCourseDetailInfo(map: Map<String, Any>) {
        doNet(courseDetailsInfo) {
            courseCenterApiRepository.getCourseDetailsInfo(map)
        }
    }

    fun loadClassList(map: Map<String, Any>) {
        doNet(classList) {
            courseCenterApiRepository.getClassList(map)
        }
    }

    /**
     * This is the only method that takes no argument. Its parameters come from the shared
     * AppSettings.digitalBookPlatformParamMap, so changing that setting changes this request.
     */
    fun loadMajorList() {
        doNet(majorList) {
            courseCenterApiRepository.getSchoolMajorList(AppSettings.digitalBookPlatformParamMap)
        }
    }

    fun loadSystemCourseClassList(map: Map<String, Any>) {
        doNet(systemCourseClass) {
            courseCenterApiRepository.getSystemCourseClassList(map)
        }
    }

    /**
     * submitModel is forwarded unchanged alongside the map, and this class does not interpret it.
     */
    fun courseCenterAddOrEditCourseInfo(submitModel: Int, map: Map<String, Any>) {
        doNet(submitCourseInfo) {
            courseCenterApiRepository.courseCenterAddOrEditCourseInfo(submitModel, map)
        }
    }

    /**
     * The method and the LiveData share the name createClass. In doNet's argument position the
     * bare name resolves to the property, because a function would need a :: reference.
     */
    fun createClass(map: Map<String, Any>) {
        doNet(createClass) {
            courseCenterApiRepository.createClass(map)
        }
    }

    /**
     * The result is paged, so the map is where any paging parameters the endpoint expects would
     * go.
     */
    fun getCourseDigitalAssignmentResultData(map: Map<String, Any>) {
        doNet(assignmentListData) {
            teacherAppApiRepository.getCourseDigitalAssignmentResultData(map)
        }
    }

    fun loadBatchInfo(map: Map<String, Any>) {
        doNet(batchInfo) {
            teacherAppApiRepository.getUserBatchList(map)
        }
    }

    /**
     * This result is a plain List rather than a paged wrapper, so the whole team arrives in a
     * single reply.
     */
    fun getCourseTeacherTeamList(map: Map<String, Any>) {
        doNet(courseTeacherTeamList) {
            teacherAppApiRepository.getCourseTeacherTeamList(map)
        }
    }

    /**
     * The outcome is posted to delTeacher4TeacherTeam rather than a field named after this method.
     */
    fun delTeacher(map: Map<String, Any>) {
        doNet(delTeacher4TeacherTeam) {
            teacherAppApiRepository.delTeacher4Team(map)
        }
    }

    /**
     * This field is declared beside its method rather than with the others. Its map accepts null
     * values, unlike every other method here, so callers may pass null entries straight through to
     * the repository.
     */
    val digitalBookList = MutableLiveData<ResultModel<PagingBean<DigitalBookItemBean>>>()
    fun getDigitalBookList(map: Map<String, Any?>) {
        doNet(digitalBookList) {
            courseCenterApiRepository.getAllDigitalBookList(map)
        }
    }

    /**
     * As with createClass, the property and the method share a name, and the reference inside
     * doNet resolves to this LiveData.
     */
    val addDigitalBook2Course = MutableLiveData<ResultModel<Any>>()
    fun addDigitalBook2Course(map: Map<String, Any>) {
        doNet(addDigitalBook2Course) {
            courseCenterApiRepository.addDigitalBook2Course(map)
        }
    }
}
