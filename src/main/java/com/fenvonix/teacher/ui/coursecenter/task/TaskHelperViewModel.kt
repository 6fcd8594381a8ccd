/*
 * Loads and submits the data that teacher course-center task screens need, without the screens
 * calling the network themselves. Each public function hands doNet, inherited from BaseViewModel,
 * one of the LiveData fields and a block that makes a single repository call with the caller's
 * map. A screen observes a field, then calls the matching function. Only the digital book token
 * request uses the teacher app repository; every other call goes to the course center repository.
 */
package com.fenvonix.teacher.ui.coursecenter.task

import androidx.lifecycle.MutableLiveData

import com.drarero.base.BaseViewModel
import com.drarero.model.AddTaskCoreItemBean
import com.drarero.model.ClassItemBean
import com.fenvonix.student.data.bean.CourseCenterIndexBean
import com.drarero.model.DigitalBookPlatformTokenBean
import com.fenvonix.teacher.data.bean.EditTaskInfoBean
import com.drarero.model.PagingBean
import com.drarero.model.PhpInterfaceTempEntity
import com.drarero.model.ResultModel
import com.fenvonix.student.data.bean.TaskBaseInfoBean
import com.fenvonix.student.data.bean.TaskDetailsBean
import com.drarero.network.repository.teacher.CxglTeacherCourseCenterApiRepository
import com.drarero.network.repository.teacher.TeacherAppApiRepository

import javax.inject.Inject

class TaskHelperViewModel @Inject constructor(
    private val teacherAppApiRepository: TeacherAppApiRepository,
    private val courseCenterApiRepository: CxglTeacherCourseCenterApiRepository
) : BaseViewModel() {


    /**保存任务*/
    val saveTask = MutableLiveData<ResultModel<Any?>>()

    /**
     * One call covers both saving and editing; the map is forwarded as is, and saveTask carries
     * the outcome.
     */
    fun saveOrEditTask(map: Map<String, Any>) {
        doNet(saveTask) {
            courseCenterApiRepository.saveOrEditTask(map)
        }
    }

    /**练习列表*/
    val coreList = MutableLiveData<ResultModel<PagingBean<AddTaskCoreItemBean>>>()

    /**
     * Fills coreList with a paged PagingBean of exercise items for the parameters in the map.
     */
    fun getPaperList(map: Map<String, Any>) {
        doNet(coreList) {
            courseCenterApiRepository.getPaperList(map)
        }
    }

    /**获取数字教材token*/
    val tokenData = MutableLiveData<ResultModel<DigitalBookPlatformTokenBean>>()

    var getTokenType = 1

    fun getDigitalBookPlatformToken(map: Map<String, Any>) {
        doNet(tokenData) {
            teacherAppApiRepository.getDigitalBookPlatformToken(map)
        }
    }

    //获取班级管理列表
    val classList = MutableLiveData<ResultModel<PhpInterfaceTempEntity<ClassItemBean>>>()

    /**
     * The class list arrives wrapped in PhpInterfaceTempEntity rather than PagingBean.
     */
    fun loadClassList(map: Map<String, Any>) {
        doNet(classList) {
            courseCenterApiRepository.getClassList(map)

        }
    }

    val courseList = MutableLiveData<ResultModel<CourseCenterIndexBean>>()

    /**获取课程列表*/
    fun loadCourseList(map: Map<String, Any>) {
        doNet(courseList) {
            courseCenterApiRepository.getCourseCenterCourseList(map)
        }
    }

    /**获取编辑任务课程等信息*/
    val editTaskBaseInfo = MutableLiveData<ResultModel<EditTaskInfoBean>>()

    fun loadEditTaskBaseInfo(map: Map<String, Any>) {
        doNet(editTaskBaseInfo) {
            courseCenterApiRepository.getEditTaskBaseInfo(map)
        }
    }

    /**获取任务详情*/
    val taskDetailsInfo = MutableLiveData<ResultModel<TaskDetailsBean>>()

    /**
     * Details come from the repository's getTaskBaseInfo call and are typed as TaskDetailsBean.
     */
    fun loadTaskDetailsInfo(map: Map<String, Any>) {
        doNet(taskDetailsInfo) {
            courseCenterApiRepository.getTaskBaseInfo(map)
        }
    }

    /**
     * Paged list of the teacher's tasks, filled by getTeacherTaskList.
     */
    val taskList = MutableLiveData<ResultModel<PagingBean<TaskBaseInfoBean>>>()

    fun getTeacherTaskList(map: Map<String, Any>) {
        doNet(taskList) {
            courseCenterApiRepository.getTeacherTaskList(map)
        }
    }

    /**
     * The payload type is Any?, so observers rely on the ResultModel state.
     */
    val submitEvaluation = MutableLiveData<ResultModel<Any?>>()

    /**
     * The evaluation map is passed unchanged to the course center repository.
     */
    fun submitTeacherEvaluationStudentTask(map: Map<String, Any>) {
        doNet(submitEvaluation) {
            courseCenterApiRepository.submitTeacherEvaluationStudentTask(map)
        }
    }


}
