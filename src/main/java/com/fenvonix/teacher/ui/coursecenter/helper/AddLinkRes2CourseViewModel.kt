/*
 * Supports adding linked resources to a teacher's course: loading the course list and batch info,
 * fetching a digital-book platform token, and attaching a digital book, courseware or a course
 * resource to a course. Every public method passes its parameter map unchanged to one injected
 * repository and hands that call, with its matching LiveData field, to doNet from BaseViewModel.
 * Observers read outcomes from those fields. No method calls another, so the caller sets the
 * order.
 */
package com.fenvonix.teacher.ui.coursecenter.helper

import androidx.lifecycle.MutableLiveData

import com.drarero.base.BaseViewModel
import com.fenvonix.student.data.bean.CourseCenterIndexBean
import com.drarero.model.CxResponseBean
import com.drarero.model.DefaultBatchInfoBean
import com.drarero.model.DigitalBookPlatformTokenBean
import com.drarero.model.PhpInterfaceTempEntity
import com.drarero.model.ResultModel
import com.drarero.network.repository.teacher.CxglTeacherCourseCenterApiRepository
import com.drarero.network.repository.teacher.TeacherAppApiRepository

import javax.inject.Inject

/**
 * Course-list and digital-book calls go to courseCenterApiRepository; token, batch, courseware and
 * course-resource calls go to teacherAppApiRepository.
 */
class AddLinkRes2CourseViewModel @Inject constructor(
    private val teacherAppApiRepository: TeacherAppApiRepository,
    private val courseCenterApiRepository: CxglTeacherCourseCenterApiRepository
) : BaseViewModel() {
    val courseList = MutableLiveData<ResultModel<CourseCenterIndexBean>>()
    val tokenData = MutableLiveData<ResultModel<DigitalBookPlatformTokenBean>>()
    /**
     * This field shares its name with the method addDigitalBook2Course, which Kotlin allows
     * because properties and functions are resolved separately.
     */
    val addDigitalBook2Course = MutableLiveData<ResultModel<Any>>()

    val batchInfo = MutableLiveData<ResultModel<PhpInterfaceTempEntity<DefaultBatchInfoBean>>>()

    val addCourseware2CourseResultData = MutableLiveData<ResultModel<CxResponseBean<Any>>>()

    val addCourseRes2CourseResultData = MutableLiveData<ResultModel<Any>>()

    //获取课程列表
    fun loadCourseList(map: Map<String, Any>) =
        doNet(courseList) { courseCenterApiRepository.getCourseCenterCourseList(map) }

    //获取电子课本平台Token
    fun getDigitalBookPlatformToken(map: Map<String, Any>) =
        doNet(tokenData) { teacherAppApiRepository.getDigitalBookPlatformToken(map) }


    //添加电子课本到课程中
    fun addDigitalBook2Course(map: Map<String, Any>) =
        doNet(addDigitalBook2Course) { courseCenterApiRepository.addDigitalBook2Course(map) }


    fun loadBatchInfo(map: Map<String, Any>) =
        doNet(batchInfo) { teacherAppApiRepository.getUserBatchList(map) }


    /**
     * 将课件关联到我的课程
     */
    fun addCourseware2Course(map: Map<String, Any>) =
        doNet(addCourseware2CourseResultData) { teacherAppApiRepository.addCourseware2Course(map) }



    /**
     * 添加资源到课程
     */
    fun addCourseRes2Course(map: Map<String, Any>) =
        doNet(addCourseRes2CourseResultData) { teacherAppApiRepository.addCourseRes2Course(map) }

}
