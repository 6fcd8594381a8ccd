/*
 * Fetches a class's detail and removes a student from a class through the repository, publishing
 * each response into its own LiveData for observers. Both calls run on the IO dispatcher inside
 * viewModelScope, so they are cancelled when the view model is cleared.
 */
package com.fenvonix.student.ui.coursecenter.teacher.course

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenvonix.student.data.bean.ClassDetailBean
import com.drarero.model.ResultModel
import com.fenvonix.student.data.bean.base.postV
import com.fenvonix.student.data.repository.CxApiRepository
import com.cyronia.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CourseCenterClassDetailViewModel @Inject constructor(
    private val repository: CxApiRepository,
) : BaseViewModel() {

    val detailsInfo = MutableLiveData<ResultModel<ClassDetailBean?>>()
    val deleteInfo = MutableLiveData<ResultModel<Any>>()
    fun loadCourseDetailInfo(map: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                detailsInfo.postV(repository.getCourseCenterClassDetailInfo(map))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun deleteStudent(map: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                deleteInfo.postV(repository.delStudentForClass(map))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
