/*
 * Gives the UI five course-center network calls, each pairing a method with a LiveData field that
 * receives its result. Every method launches a coroutine on the IO dispatcher in viewModelScope.
 * It passes the caller's map unchanged to the matching repository function and posts the returned
 * ResultModel through postV. The calls share no state beyond their own LiveData fields and may run
 * at the same time. Exceptions are printed and swallowed, so a failed call posts nothing.
 */
package com.fenvonix.student.ui.coursecenter.teacher.course

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenvonix.student.data.bean.ActivateDigitalBookBean
import com.fenvonix.student.data.bean.BatchItemEntity
import com.fenvonix.student.data.bean.CourseCenterIndexBean
import com.drarero.model.DigitalBookPlatformTokenBean
import com.drarero.model.PhpInterfaceTempEntity
import com.drarero.model.ResultModel
import com.fenvonix.student.data.bean.base.postV
import com.fenvonix.student.data.repository.CxApiRepository
import com.cyronia.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CourseCenterViewModel @Inject constructor(private val repository: CxApiRepository) : BaseViewModel() {
    val batchInfo = MutableLiveData<ResultModel<PhpInterfaceTempEntity<BatchItemEntity>>>()
    val courseList = MutableLiveData<ResultModel<CourseCenterIndexBean>>()
    /**
     * The property and the method below share the name addDigitalBook2Course, which Kotlin allows;
     * a reference with parentheses calls the method, and a bare one reads this field.
     */
    val addDigitalBook2Course = MutableLiveData<ResultModel<Any>>()
    val activateDigitalBook = MutableLiveData<ResultModel<ActivateDigitalBookBean>>()
    val tokenData = MutableLiveData<ResultModel<DigitalBookPlatformTokenBean>>()

    fun loadBatchInfo(map: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                batchInfo.postV(repository.getUserBatchList(map))
            } catch (e: Exception) {
                // The exception is only printed, so batchInfo keeps its previous value and
                // observers get no update for this call.
                e.printStackTrace()
            }
        }
    }

    fun loadCourseList(map: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                courseList.postV(repository.getCourseCenterCourseList(map))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun addDigitalBook2Course(map: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                addDigitalBook2Course.postV(repository.addDigitalBook2Course(map))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun activateDigitalBook(map: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                activateDigitalBook.postV(repository.activeDigitalBookByCdKey(map))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Returns nothing; the token arrives later in tokenData, so callers must observe that field
     * rather than read it right after calling.
     */
    fun getDigitalBookPlatformToken(map: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                tokenData.postV(repository.getDigitalBookPlatformToken(map))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
