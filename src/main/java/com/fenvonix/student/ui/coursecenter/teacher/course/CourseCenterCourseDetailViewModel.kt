/*
 * Fetches course details, the digital textbook platform token and the teacher's task list, and
 * deletes a course or a digital textbook in it, all through the injected repository. Each public
 * method takes a request map, runs the matching repository call in a coroutine on the IO
 * dispatcher, and posts the result to its own LiveData for the screen to observe. The calls share
 * no state and need no set order, so concurrent requests may finish in any order.
 */
package com.fenvonix.student.ui.coursecenter.teacher.course

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenvonix.student.data.bean.CourseDetailBean
import com.drarero.model.DigitalBookPlatformTokenBean
import com.fenvonix.student.data.bean.TaskBaseInfoBean
import com.drarero.model.ResultModel
import com.fenvonix.student.data.bean.base.TempList
import com.fenvonix.student.data.bean.base.postV
import com.fenvonix.student.data.repository.CxApiRepository
import com.cyronia.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CourseCenterCourseDetailViewModel @Inject constructor(private val repository: CxApiRepository) : BaseViewModel() {

    /**
     * Each LiveData holds only the latest result of its request and is overwritten by every new
     * call.
     */
    val taskList = MutableLiveData<ResultModel<TempList<TaskBaseInfoBean>>>()
    val detailsInfo = MutableLiveData<ResultModel<CourseDetailBean>>()
    val tokenData = MutableLiveData<ResultModel<DigitalBookPlatformTokenBean>>()
    val delCourseData = MutableLiveData<ResultModel<Any>>()
    val delDigitalBookData = MutableLiveData<ResultModel<Any>>()



    fun loadCourseDetailInfo(map: Map<String, Any>) {
        // The IO dispatcher keeps the network call off the main thread, and viewModelScope ties
        // the request to this ViewModel's lifetime.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                detailsInfo.postV(repository.getCourseDetailsInfo(map))
            } catch (e: Exception) {
                // On any exception nothing is posted, so observers keep the previous value and get
                // no failure signal.
                e.printStackTrace()
            }
        }
    }

    // 获取数字教材登陆token
    fun getDigitalBookPlatformToken(map: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                tokenData.postV(repository.getDigitalBookPlatformToken(map))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    // 获取老师课程任务列表
    fun getTeacherTaskList(map: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                taskList.postV(repository.getTeacherTaskList(map))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    // 删除课程
    fun delCourse(map: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The course detail is not reloaded here, so callers wanting fresh data must call
                // loadCourseDetailInfo again.
                delCourseData.postV(repository.delCourse4CourseDetails(map))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    // 删除课程中的数字教材
    fun delDigitalBook4CourseDetails(map: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                delDigitalBookData.postV(repository.delDigitalBook4CourseDetails(map))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
