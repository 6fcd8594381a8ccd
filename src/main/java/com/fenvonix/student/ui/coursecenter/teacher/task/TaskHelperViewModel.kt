/*
 * Loads and submits teacher task data for the course center screens. Each public method starts a
 * coroutine in viewModelScope on Dispatchers.IO, calls one repository method with the caller's map
 * unchanged, and passes the result to postV on a LiveData field that only that method fills. If
 * the call throws, the stack trace is printed and postV is not called, so the field keeps its
 * earlier value. The methods share only the repository, and none depends on another having run
 * first.
 */
package com.fenvonix.student.ui.coursecenter.teacher.task

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.drarero.model.AddTaskCoreItemBean
import com.drarero.model.ClassItemBean
import com.fenvonix.student.data.bean.CourseCenterIndexBean
import com.drarero.model.DigitalBookPlatformTokenBean
import com.fenvonix.teacher.data.bean.EditTaskInfoBean
import com.fenvonix.student.data.bean.TaskBaseInfoBean
import com.fenvonix.student.data.bean.TaskDetailsBean
import com.drarero.model.ResultModel
import com.fenvonix.student.data.bean.base.TempList
import com.fenvonix.student.data.bean.base.postV
import com.fenvonix.student.data.repository.CxApiRepository
import com.cyronia.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The repository arrives through the injected constructor and is the only dependency the class
 * uses.
 */
class TaskHelperViewModel @Inject constructor(
    private val repository: CxApiRepository,
) : BaseViewModel() {

    //Token
    val tokenData = MutableLiveData<ResultModel<DigitalBookPlatformTokenBean>>()
    //任务列表
    val taskList = MutableLiveData<ResultModel<TempList<TaskBaseInfoBean>>>()
    //考核内容
    val coreList = MutableLiveData<ResultModel<TempList<AddTaskCoreItemBean>>>()
    //班级列表
    val classList = MutableLiveData<ResultModel<TempList<ClassItemBean>>>()
    //保存任务
    val saveTask = MutableLiveData<ResultModel<Any>>()
    //老师评价
    val submitEvaluation = MutableLiveData<ResultModel<Any>>()
    //课程列表
    val courseList = MutableLiveData<ResultModel<CourseCenterIndexBean>>()

    /**
     * Filled only by loadEditTaskBaseInfo.
     */
    val editTaskBaseInfo = MutableLiveData<ResultModel<EditTaskInfoBean>>()

    /**
     * Filled only by loadTaskDetailsInfo.
     */
    val taskDetailsInfo = MutableLiveData<ResultModel<TaskDetailsBean>>()

    /**
     * 获取电子书用token
     */
    fun getDigitalBookPlatformToken(map: Map<String, Any>) {
        // Dispatchers.IO keeps the network call off the main thread, and viewModelScope cancels
        // the coroutine when the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                tokenData.postV(repository.getDigitalBookPlatformToken(map))
            } catch (e: Exception) {
                // Catching Exception also catches CancellationException, so a request cancelled
                // with the ViewModel ends here without rethrowing.
                e.printStackTrace()
            }
        }

    }

    /**
     * 老师任务能力评价
     */
    fun submitTeacherEvaluationStudentTask(map: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // A failed submission reaches observers of submitEvaluation only as the absence of
                // a new value.
                submitEvaluation.postV(repository.submitTeacherEvaluationStudentTask(map))
            } catch (e: Exception) {
                e.printStackTrace()

            }
        }

    }

    /**
     * 任务详情
     */
    fun loadTaskDetailsInfo(map: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                taskDetailsInfo.postV(repository.getTaskBaseInfo(map))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 老师任务列表
     */
    fun getTeacherTaskList(map: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                taskList.postV(repository.getTeacherTaskList(map))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 获取考核内容列表
     */
    fun getPaperList(map: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                coreList.postV(repository.getPaperList(map))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 获取添加任务需要的班级列表
     */
    fun loadClassList(map: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                classList.postV(repository.getClassList(map))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 保存任务
     */
    fun saveOrEditTask(map: Map<String, Any>) {
        // Follows the same pattern as the loaders above. The result goes only to saveTask, and a
        // thrown exception means saveTask receives nothing new.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                saveTask.postV(repository.saveOrEditTask(map))
            } catch (e: Exception) {
                e.printStackTrace()

            }
        }
    }

    /**
     * Fetches the course center course list into courseList, forwarding the map as given.
     */
    fun loadCourseList(map: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                courseList.postV(repository.getCourseCenterCourseList(map))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Fetches task base info into editTaskBaseInfo. A failure leaves any value from an earlier
     * call in place.
     */
    fun loadEditTaskBaseInfo(map: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                editTaskBaseInfo.postV(repository.getEditTaskBaseInfo(map))
            } catch (e: Exception) {
                e.printStackTrace()

            }
        }
    }
}
