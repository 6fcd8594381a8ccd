/*
 * Requests a course list, a digital book platform token, the add-book-to-course call and a user
 * batch list. Each public method starts a coroutine on the IO dispatcher in viewModelScope, which
 * cancels it when the ViewModel is cleared. It then passes its own LiveData and a repository call
 * to doNet from BaseViewModel, and observers read each outcome from the matching LiveData. The
 * methods share no state and the code sets no call order between them.
 */
package com.fenvonix.teacher.ui.coursecenter.course

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenvonix.teacher.data.bean.BatchItemEntity
import com.fenvonix.student.data.bean.CourseCenterIndexBean
import com.drarero.model.PhpInterfaceTempEntity
import com.fenvonix.teacher.data.repository.CxApiRepository
import com.drarero.model.DigitalBookPlatformTokenBean
import com.drarero.model.ResultModel
import com.cyronia.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class AddDigitalBook2CourseViewModel @Inject constructor(private val repository: CxApiRepository) :
    BaseViewModel() {
    val courseList = MutableLiveData<ResultModel<CourseCenterIndexBean>>()

    /**
     * 获取电子书平台token
     */
    val tokenData = MutableLiveData<ResultModel<DigitalBookPlatformTokenBean>>()

    /**
     * Shares its name with the method below, which Kotlin allows for a property and a function.
     */
    val addDigitalBook2Course = MutableLiveData<ResultModel<Any>>()

    /**
     * The map goes to the repository unchanged. Repeated calls start separate coroutines, so their
     * responses can reach courseList in any order.
     */
    fun loadCourseList(map: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                doNet(courseList) {
                    repository.getCourseCenterCourseList(map)
                }
            } catch (e: Exception) {
                // An exception that escapes doNet is only printed here, so the LiveData gets
                // nothing from this catch block.
                e.printStackTrace()
            }
        }
    }

    fun getDigitalBookPlatformToken(map: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                doNet(tokenData) {
                    repository.getDigitalBookPlatformToken(map)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun addDigitalBook2Course(map: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                doNet(addDigitalBook2Course) {
                    repository.addDigitalBook2Course(map)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    /////////////////////////////  批次相关   ////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////
    val batchInfo = MutableLiveData<ResultModel<PhpInterfaceTempEntity<BatchItemEntity>>>()
    /**
     * Repeats the same launch-and-catch steps for the user's batch list, writing to batchInfo.
     */
    fun loadBatchInfo(map: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                doNet(batchInfo) {
                    repository.getUserBatchList(map)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
